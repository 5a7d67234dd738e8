#!/usr/bin/env bash
# Makes the Android libraries (AARs) that pom.xml names usable by plain Maven. Run it before mvn; it is
# idempotent and quick once done. It
#  1. installs into the local repository a build extension, local:aar-as-jar:1, with no code: it maps
#     dependency type "aar" to the file ".jar" on the class path, so that POMs that say <type>aar</type>
#     and POMs that say nothing both land on the same .jar;
#  2. asks Maven which .jar files of the dependency tree are missing (those are the AARs),
#     downloads their .aar and stores classes.jar (merged with libs/*.jar) as that .jar;
#  3. fetches aapt2 and precompiles each AAR's res/ next to it (used by tools/android-res.sh).
set -euo pipefail
cd "$(dirname "$0")/.."
REPO=${M2_REPO:-$HOME/.m2/repository}
MVN="mvn -B -ntp -Dmaven.repo.local=$REPO"
AAPT2_VERSION=8.7.2-12006047

ext=$REPO/local/aar-as-jar/1
if [ ! -s "$ext/aar-as-jar-1.jar" ]; then
  tmp=$(mktemp -d); mkdir -p "$tmp/META-INF/plexus" "$ext"
  cat > "$tmp/META-INF/plexus/components.xml" <<'EOF'
<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration><type>aar</type><extension>jar</extension><language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>
EOF
  (cd "$tmp" && jar cf "$ext/aar-as-jar-1.jar" META-INF)
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aar-as-jar</artifactId><version>1</version></project>' > "$ext/aar-as-jar-1.pom"
  rm -rf "$tmp"
fi

# Maven names every artifact it could not resolve; with the extension, those are the AARs' .jar files.
log=$($MVN dependency:resolve 2>&1) && ok=1 || ok=0
missing=$(grep '^\[ERROR\]' <<<"$log" | sed -E 's/for project [^ ]+//' \
  | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' | sort -u || true)
[ $ok = 1 ] || [ -n "$missing" ] || { grep '^\[ERROR\]' <<<"$log" >&2; exit 1; }
aapt2=$REPO/com/android/tools/build/aapt2/$AAPT2_VERSION/aapt2
# aapt2 is an x86_64 binary: on another machine it runs through qemu-user
aapt2_run() { if [ "$(uname -m)" = x86_64 ]; then "$aapt2" "$@"; else qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 --library-path /usr/x86_64-linux-gnu/lib "$aapt2" "$@"; fi; }
[ -n "$missing" ] || [ ! -x "$aapt2" ] || { echo "android-deps: nothing to do"; exit 0; }

tmp=$(mktemp -d)
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
  echo "<dependency><groupId>com.android.tools.build</groupId><artifactId>aapt2</artifactId><version>$AAPT2_VERSION</version><classifier>linux</classifier></dependency>"
  for c in $missing; do IFS=: read -r g a _ v <<<"$c"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  echo '</dependencies></project>'; } > "$tmp/pom.xml"
(cd "$tmp" && $MVN -q dependency:resolve > "$tmp/log" 2>&1) || grep ERROR "$tmp/log" | head -5 >&2 || true
[ -x "$aapt2" ] || unzip -q -o "${aapt2%/*}/aapt2-$AAPT2_VERSION-linux.jar" aapt2 -d "${aapt2%/*}"

for c in $missing; do IFS=: read -r g a _ v <<<"$c"
  d=$REPO/${g//.//}/$a/$v; aar=$d/$a-$v.aar; x=$tmp/x
  if [ ! -f "$aar" ]; then echo "android-deps: no .aar for $c" >&2; continue; fi
  rm -rf "$x"; mkdir -p "$x/c"; unzip -q "$aar" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$x/c"; done
  rm -rf "$x/c/META-INF/MANIFEST.MF"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then aapt2_run compile --dir "$x/res" -o "$d/$a-$v-res.zip"; fi
  (cd "$x/c" && jar cf "$d/$a-$v.jar.tmp" .) && mv "$d/$a-$v.jar.tmp" "$d/$a-$v.jar"   # last: marks it done
done
rm -rf "$tmp"
echo "android-deps: $(echo "$missing" | wc -w) AARs installed"
