#!/usr/bin/env bash
# Unpacks the AARs onto the class path, makes R with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$OUT/classes" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools" "$OUT/jetify"
res=() pkgs=()
for a in "$OUT"/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  # AAR values are written for aapt2; make them aapt1-compatible
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  [ -d "$d/res" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  case $(basename "$d") in
    arouter-api-*|bga-banner-*) # built on the support library: jetify their classes
      rm -rf "$OUT/jetify/x" && mkdir -p "$OUT/jetify/x"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/jetify/x"; done
      python3 "$BASE/build/jetify.py" "$OUT/jetify/x"
      cp -r "$OUT/jetify/x/." "$OUT/classes/" ;;
    *) for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done ;;
  esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.quabevo.storymer cn.renneno.sbaselib)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$OUT/resources.ap_"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
