#!/bin/bash
# Copies the sources that are in the build to $1: src/main/java and the stand-ins in stubs/android, less every
# path listed in build/out-of-build.txt (a path relative to either folder, a glob allowed, then its reason).
# $2 (optional, -Dtry=a,b on the mvn line): paths brought back in for this build only, to try them before
# their lines leave the list.
set -euo pipefail
out=$1; try=${2:-}
rm -rf "$out"; mkdir -p "$out"
cp -r src/main/java/. "$out"/
[ -d stubs/android ] && cp -r stubs/android/. "$out"/
grep -v '^\s*#' build/out-of-build.txt | awk 'NF { print $1 }' | while read -r p; do
  rm -rf "$out"/$p
done
for p in ${try//,/ }; do
  (cd src/main/java && cp --parents -r $p "$out"/)
done
echo "sources in build: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files"
