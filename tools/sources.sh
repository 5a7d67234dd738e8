#!/usr/bin/env bash
# Run by Maven (phase generate-sources): fills target/main-src with the files of src/main/java that
# excluded-sources.txt does not name (one path a line, relative to src/main/java; # starts a comment).
# The compilers read target/main-src and stubs/; the list only shrinks as parts come into the build.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/main-src
rm -rf "$out"; mkdir -p "$out"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > target/all-sources.txt
grep -vE '^\s*(#|$)' excluded-sources.txt | sort -u > target/excluded.txt || true
comm -23 target/all-sources.txt target/excluded.txt > target/included.txt
(cd src/main/java && tar cf - -T ../../../target/included.txt) | tar xf - -C "$out"
echo "sources: $(wc -l < target/included.txt) of $(wc -l < target/all-sources.txt) files in the build"
