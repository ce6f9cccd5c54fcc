#!/bin/bash
# Writes src/main/res/values/public.xml and ids.xml from the committed R.java, for the resources that
# src/main/res defines, so that aapt gives each of them the id that R.java already has.
# Run it after adding or removing a resource: aapt fails ("Public symbol T/N declared here is not
# defined") for a name without a resource, and pins an id only when values/ declares it (ids.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
r=src/main/java/com/valronor/guide_de_therapeutique9/R.java
res=src/main/res
defined() { # $1 = type, $2 = name
  case "$1" in
    id) grep -rqs -e "@+id/$2\"" "$res"/layout* ;;
    string|color|dimen|style|array|integer|bool)
      ls "$res/$1"*/"$2".* >/dev/null 2>&1 ||
        grep -hs -e "<$1 [^>]*name=\"$2\"" -e "<[a-z-]*-array [^>]*name=\"$2\"" "$res"/values*/*.xml | grep -vq '<public' ;;
    *) ls "$res/$1"*/"$2".* >/dev/null 2>&1 ;;
  esac
}
pub=$(mktemp); ids=$(mktemp)
type=""
while read -r line; do
  if [[ $line =~ static\ final\ class\ ([A-Za-z_]+) ]]; then type=${BASH_REMATCH[1]}; continue; fi
  [[ $line =~ static\ final\ int\ ([A-Za-z0-9_]+)\ *=\ *(0x[0-9a-fA-F]+) ]] || continue
  name=${BASH_REMATCH[1]}; id=${BASH_REMATCH[2]}
  defined "$type" "$name" || continue
  echo "    <public type=\"$type\" name=\"$name\" id=\"$id\" />" >> "$pub"
  if [ "$type" = id ]; then echo "    <item type=\"id\" name=\"$name\" />" >> "$ids"; fi
done < "$r"
{ echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<!-- written by build/public-from-r.sh: pins the ids of the committed R.java -->'
  echo '<resources>'; cat "$pub"; echo '</resources>'; } > "$res/values/public.xml"
{ echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<!-- written by build/public-from-r.sh: aapt pins only ids declared in values/ -->'
  echo '<resources>'; cat "$ids"; echo '</resources>'; } > "$res/values/ids.xml"
rm -f "$pub" "$ids"
echo "public.xml: $(grep -c '<public' "$res/values/public.xml") entries, ids.xml: $(grep -c '<item' "$res/values/ids.xml") ids"
