#!/usr/bin/env bash
# Run by exec-maven-plugin (initialize). Lays out the sources the build compiles: a tree of symbolic links to
# every file under src/main/java except the first-commit files still listed in tools/pending.txt (paths relative
# to src/main/java, one a line, '#' starts a comment), plus every source file of the stand-in folders given after
# OUT_DIR. The list only shrinks; it is empty when the work is done.
# usage: sources.sh SRC_DIR PENDING_FILE OUT_DIR [STUB_DIR ...]
set -euo pipefail
SRC=$(cd "$1" && pwd) PENDING=$2 OUT=$3; shift 3
rm -rf "$OUT"; mkdir -p "$OUT"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$PENDING" | sort -u > "$OUT/.pending"
link() { while IFS= read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$1/$f" "$OUT/$f"; done; }
(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) | comm -23 - "$OUT/.pending" | link "$SRC"
for d in "$@"; do
  [ -d "$d" ] || continue
  d=$(cd "$d" && pwd)
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | link "$d"
done
