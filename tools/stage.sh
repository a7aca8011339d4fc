#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: copies src/main/java and stubs/ to TARGET/staged-src,
# leaving out each path (relative to src/main/java) listed in tools/build-excludes.txt: the files
# that do not compile yet. The list shrinks to nothing as the issues land.
# usage: stage.sh BASEDIR TARGET
set -euo pipefail
BASE=$1; T=$2; OUT=$T/staged-src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -R "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs" ] && cp -R "$BASE/stubs/." "$OUT/"
[ -f "$BASE/tools/build-excludes.txt" ] || exit 0
{ grep -v '^\s*\(#\|$\)' "$BASE/tools/build-excludes.txt" || true; } | while read -r f; do rm -rf "$OUT/$f"; done
