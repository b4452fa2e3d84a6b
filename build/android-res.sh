#!/bin/bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources; see pom.xml).
#  1. unpacks every AAR that maven-dependency-plugin copied to $TARGET/aar/{main,all}:
#     classes.jar of main AARs -> $TARGET/classes, of test-only AARs -> $TARGET/test-classes;
#     res/ of main AARs, rewritten where Debian's aapt (v1) rejects aapt2-only syntax, goes to aapt
#  2. aapt: R.java (final ids) for the app, its library packages and every AAR package -> $TARGET/generated-sources/r,
#     and the resource package (manifest, resources.arsc, res, assets) that Robolectric loads -> $RES_APK
# env (set by the pom): TARGET MANIFEST RES ASSETS EXTRA_PACKAGES RES_APK
set -euo pipefail
: "${TARGET:?}" "${MANIFEST:?}" "${RES:?}" "${RES_APK:?}"
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: need Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

X=$TARGET/aar/exploded
GEN=$TARGET/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

resargs=() pkgs=()
shopt -s nullglob
for aar in "$TARGET"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$TARGET/aar/main/$name.aar" ]; then dest=$TARGET/classes; else dest=$TARGET/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -q -o "$j" -d "$dest"
  done
  if [ "$dest" = "$TARGET/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

for r in "$X"/*/res; do
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
done

IFS=: read -r -a own <<< "${EXTRA_PACKAGES:-}"
extra=$(printf '%s\n' "${pkgs[@]}" "${own[@]}" | grep -v '^$' | sort -u | paste -sd: -)
assetargs=()
[ -n "${ASSETS:-}" ] && [ -d "$ASSETS" ] && assetargs=(-A "$ASSETS")

mkdir -p "$(dirname "$RES_APK")"
# -S order = precedence (first wins): the app's res first
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" \
  -S "$RES" "${resargs[@]}" "${assetargs[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$RES_APK"
echo "android-res.sh: ${#pkgs[@]} resource AARs, R for $(($(tr -cd : <<<"$extra" | wc -c) + 2)) packages, $RES_APK"
