#!/usr/bin/env bash
# Plain-Maven stand-in for the Android Gradle plugin's AAR and resource steps (no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath has
# written the AAR paths (Maven classpath order) to target/aar-main.path and target/aar-test.path.
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (test-scope AARs:
#     target/test-classes), because Maven puts no AAR on a class path;
#  2. rewrites the unpacked res/ where it uses aapt2-only syntax that Debian's aapt (v1) rejects;
#  3. runs aapt once: R.java for the app package and for every AAR package that has an R
#     (--extra-packages), and target/resources.ap_, the resource APK that Robolectric loads
#     (with the app's assets, src/main/assets, when there are any).
# Needs: bash, unzip, sed, Debian packages aapt + android-framework-res.
# Usage: prepare-android.sh TARGET_DIR ANDROID_MANIFEST RES_DIR [EXTRA_R_PACKAGES a.b:c.d]
#   (extra packages get an R class too, e.g. for code that uses com.facebook.login.R.id.x)
set -euo pipefail
target=$1 manifest=$2 appres=$3 extra=${4:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "prepare-android: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
aar=$target/aar gen=$target/generated-sources/aapt
rm -rf "$aar" "$gen" && mkdir -p "$aar" "$gen" "$target/classes" "$target/test-classes"

unpack() {  # unpack PATH_FILE SUBDIR CLASSES_DIR
  local i=0 f d j
  mkdir -p "$aar/$2"; [ -f "$1" ] || return 0
  for f in $(tr ':' ' ' < "$1"); do
    i=$((i + 1)); d=$aar/$2/$(printf %03d $i)-$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' -d "$3" || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$target/aar-main.path" main "$target/classes"
unpack "$target/aar-test.path" test "$target/test-classes"

# --- make the AARs' resources digestible for aapt v1 (framework-res.apk is API 29) ---
shopt -s nullglob
resdirs=("$aar"/main/*/res)
if [ ${#resdirs[@]} -gt 0 ]; then
  # a) drop folders qualified for API 30+ (they use android:lStar, @android:color/system_*, ...)
  for d in "$aar"/main/*/res/*-v*; do
    if [[ $d =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] >= 30 )); then rm -rf "$d"; fi
  done
  # b) expand <macro> (material) textually; the definitions are deleted in c)
  sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|"@macro/\1"|"\2"|g\ns|>@macro/\1<|>\2<|g#p' \
    /dev/null "$aar"/main/*/res/values/*.xml > "$target/aapt-macros.sed"
  { grep -rlZ '@macro/' "${resdirs[@]}" || true; } | xargs -0r sed -i -f "$target/aapt-macros.sed"
  # c) aapt2-only forms in values: <macro>, <id name=x/>, <dimen>30%</dimen>, format= on an android:
  #    attr; android:lStar (API 31) becomes a local attr android_lStar (same R.styleable field name)
  find "${resdirs[@]}" -path '*/values*' -name '*.xml' -print0 | xargs -0r sed -i -E \
    -e '/<macro name=/d' \
    -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar" ?/>#<attr name="android_lStar"/>#g'
  # d) layouts that use @id/x before the view that declares @+id/x
  find "${resdirs[@]}" -path '*/layout*' -name '*.xml' -print0 | xargs -0r sed -i 's#"@id/#"@+id/#g'
fi
mkdir -p "$aar/compat-res/values"
printf '<resources>\n  <attr name="android_lStar" format="float"/>\n</resources>\n' \
  > "$aar/compat-res/values/aapt_compat.xml"

# --- aapt: app res first (it wins), then each AAR's res in Maven classpath order ---
res_args=(-S "$appres") pkgs=()
for d in "$aar"/main/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then  # the AAR's code uses an R class of its own package
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
res_args+=(-S "$aar/compat-res")
if [ -n "$extra" ]; then IFS=: read -ra more <<< "$extra"; pkgs+=("${more[@]}"); fi
assets=(); if [ -d "$(dirname "$manifest")/assets" ]; then assets=(-A "$(dirname "$manifest")/assets"); fi
aapt package -f -m --auto-add-overlay -M "$manifest" "${assets[@]}" "${res_args[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$target/resources.ap_"
echo "prepare-android: $(ls "$aar/main" | wc -l) AARs; R.java for the app + ${#pkgs[@]} other packages; $target/resources.ap_"
