#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) with: android-all.jar aapt2 test-class-path.
# Links src/main/res over every AAR's res/ (precompiled by tools/android-deps.sh) into target/android/resources.ap_,
# writes target/generated-sources/r: the app's R.java, and for each AAR package an R.java with the symbols of
# its R.txt and the app's final ids (as the Android Gradle plugin does), and test_config.properties, from which
# Robolectric takes the resources and the manifest (src/test/AndroidManifest.xml if present, else src/main's).
set -euo pipefail
cd "$(dirname "$0")/.."
android_jar=$1 aapt2_bin=$2; IFS=: read -ra cp <<<"$3"
# aapt2 is an x86_64 binary: on another machine it runs through qemu-user
aapt2() { if [ "$(uname -m)" = x86_64 ]; then "$aapt2_bin" "$@"; else qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 --library-path /usr/x86_64-linux-gnu/lib "$aapt2_bin" "$@"; fi; }
out=target/android gen=target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out/rtxt" "$gen" target/test-classes/com/android/tools
manifest=src/main/AndroidManifest.xml; [ -f src/test/AndroidManifest.xml ] && manifest=src/test/AndroidManifest.xml
libs=()
for ((i=${#cp[@]}-1; i>=0; i--)); do j=${cp[i]}   # reversed: a library overrides the ones it depends on
  aar=${j%.jar}.aar; [ -f "$aar" ] || continue
  [ -f "${j%.jar}-res.zip" ] && libs+=(-R "${j%.jar}-res.zip")
  p=$(unzip -p "$aar" AndroidManifest.xml | grep -o -m1 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  unzip -p "$aar" R.txt >> "$out/rtxt/$p" 2>/dev/null || true
done
app=(); [ -d src/main/res ] && aapt2 compile --dir src/main/res -o "$out/app-res.zip" && app=(-R "$out/app-res.zip")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$android_jar" --manifest "$manifest" --auto-add-overlay "${libs[@]}" "${app[@]}" "${assets[@]}" \
  --java "$gen" --output-text-symbols "$out/R.txt" -o "$out/resources.ap_"
pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
for f in "$out"/rtxt/*; do p=${f##*/}; [ -s "$f" ] && [ "$p" != "$pkg" ] || continue
  mkdir -p "$gen/${p//.//}"
  awk 'NR == FNR { v[$2 " " $3] = $0; next } ($2 " " $3) in v && !seen[$2 " " $3]++ { print v[$2 " " $3] }' "$out/R.txt" "$f" \
  | sort -s -k2,2 | awk -v p="$p" 'BEGIN { print "package " p ";\npublic final class R {" }
      $2 != t { if (t) print "  }"; t = $2; print "  public static final class " t " {" }
      { ty = $1; n = $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); print "    public static final " ty " " n " = " $0 ";" }
      END { if (t) print "  }"; print "}" }' > "$gen/${p//.//}/R.java"
done
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$manifest
android_resource_apk=$PWD/$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$pkg
EOF
