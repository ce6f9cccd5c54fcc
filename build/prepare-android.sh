#!/bin/bash
# Android part of the Maven build, run by exec-maven-plugin in phase generate-sources,
# after maven-dependency-plugin copied the AAR dependencies to target/aar/*.aar (main)
# and target/aar-test/*.aar (test only). Needs: apt-get install aapt android-framework-res unzip sqlite3
#  1. unpacks each AAR into target/aar/<name>/ (classes.jar, libs/, res/, AndroidManifest.xml)
#     and unzips its classes into target/classes (test-only AARs: target/test-classes),
#     which puts them on Maven's compile and test class paths;
#  2. compiles src/main/res + the AARs' res/ with Debian's aapt into target/resources.ap_
#     (resources.arsc, compiled res/, binary manifest, assets/ = what Robolectric loads),
#     and generates R.java only for the AAR packages that have resources, into
#     target/generated-sources/r. The app package gets no generated R: the committed
#     R.java is the only one; its ids are pinned by src/main/res/values/public.xml.
#     Assets: src/main/assets plus assets/baseGT.sqlite, which sqlite3 makes from src/main/db/baseGT.sql.
#     Arguments: more packages to generate an R.java for (libraries kept in src/main/java
#     whose code uses their own R, e.g. com.example.lib), all with the ids of the one table.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip sqlite3; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip sqlite3" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = folder with *.aar, $2 = class output folder
  local f d j stamp
  mkdir -p "$2/META-INF/aar"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="${f%.aar}"
    stamp="$2/META-INF/aar/$(basename "$d")"
    if [ -d "$d" ] && [ "$stamp" -nt "$f" ]; then continue; fi  # unpacked already
    rm -rf "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    touch "$stamp"
  done
}
unpack "$out/aar" "$out/classes"
unpack "$out/aar-test" "$out/test-classes"

args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res)
libpkgs=("$@")
for d in "$out"/aar/*/; do
  [ -n "$(ls -A "${d}res" 2>/dev/null)" ] || continue
  args+=(-S "${d}res")
  libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)")
done
# the app's assets, with the sample database built from its SQL text
mkdir -p "$out/assets"
if [ -d src/main/assets ]; then cp -ru src/main/assets/. "$out/assets/"; fi
if [ ! "$out/assets/baseGT.sqlite" -nt src/main/db/baseGT.sql ]; then
  rm -f "$out/assets/baseGT.sqlite"
  sqlite3 "$out/assets/baseGT.sqlite" < src/main/db/baseGT.sql
fi
args+=(-A "$out/assets")
rtmp="$out/aapt-r"
rm -rf "$rtmp"
mkdir -p "$rtmp" "$out/generated-sources/r"
if [ ${#libpkgs[@]} -gt 0 ]; then
  # --custom-package replaces the manifest package for R.java, so the app package gets none
  args+=(-J "$rtmp" --custom-package "${libpkgs[0]}")
  if [ ${#libpkgs[@]} -gt 1 ]; then
    args+=(--extra-packages "$(IFS=:; echo "${libpkgs[*]:1}")")
  fi
fi
aapt "${args[@]}" -F "$out/resources.ap_"
# copy only the R.java files that changed, so that javac does not recompile every time
(cd "$rtmp" && find . -name R.java) | while read -r r; do
  if ! cmp -s "$rtmp/$r" "$out/generated-sources/r/$r"; then
    mkdir -p "$(dirname "$out/generated-sources/r/$r")"
    cp "$rtmp/$r" "$out/generated-sources/r/$r"
  fi
done
(cd "$out/generated-sources/r" && find . -name R.java) | while read -r r; do
  if [ ! -f "$rtmp/$r" ]; then rm -f "$out/generated-sources/r/$r"; fi
done
