#!/usr/bin/env bash
# Stands in for the Android Gradle plugin: puts each AAR's classes on the class path (target/classes)
# and links the resources with Debian's aapt into target/resources.ap_, with the libraries' R classes.
# The app's own R is the committed R.java; res/values/public.xml pins its ids.
set -euo pipefail
T=target; A=$T/aar; G=$T/generated-sources/aapt
rm -rf "$A" "$G"; mkdir -p "$A/res" "$G" "$T/classes"
res=(); pkgs=(); n=0
tr ':' '\n' < "$T/aars.txt" | while IFS= read -r aar || [ -n "$aar" ]; do echo "$aar"; done > "$A/list"
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  n=$((n + 1)); d="$A/$n"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither aapt2's <id name=".."/> shorthand nor attributes newer than API 29.
    cp -r "$d/res" "$A/res/$n"
    find "$A/res/$n" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g; s# android:lStar="[^"]*"##g; /<attr name="android:lStar"\/>/d; /<item name="android:lStar">/d' {} +
    res+=(-S "$A/res/$n"); pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$A/list"
mkdir -p "$A/manifest"
sed -E 's# android:dataExtractionRules="[^"]*"##' src/main/AndroidManifest.xml > "$A/manifest/AndroidManifest.xml"
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M "$A/manifest/AndroidManifest.xml" -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" --custom-package "${pkgs[0]}" \
  --extra-packages "$extra" -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$G" -name R.java)
