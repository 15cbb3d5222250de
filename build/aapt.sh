#!/usr/bin/env bash
# Unpacks the AARs listed by maven-dependency-plugin:build-classpath, merges their classes into
# target/classes (main) / target/test-classes (test-only AARs), runs Debian aapt once to produce
# R.java for the app + every library package and the linked resource apk, and writes
# com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASEDIR=${1:-.}
FRAMEWORK_RES=${2:-/usr/share/android-framework-res/framework-res.apk}
cd "$BASEDIR"
T=target
AARS=$T/aars
GEN=$T/generated-sources/r
OUT_APK=$T/android/resources.ap_
rm -rf "$AARS" "$GEN" "$T/android"
mkdir -p "$AARS" "$GEN" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"

unzip_classes() { # unzip exits 11 when the META-INF exclusion matched nothing
  unzip -q -o "$1" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]
}
unpack() { # $1 = aar path, $2 = classes dest
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  mkdir -p "$AARS/$name"
  unzip -q -o "$aar" -d "$AARS/$name"
  if [ -f "$AARS/$name/classes.jar" ]; then unzip_classes "$AARS/$name/classes.jar" "$dest"; fi
  for j in "$AARS/$name"/libs/*.jar; do if [ -f "$j" ]; then unzip_classes "$j" "$dest"; fi; done
  echo "$name"
}

# main AARs (sorted => deterministic resource precedence among libraries; app res always wins)
MAIN=$(tr ':' '\n' < $T/aars-main.txt | grep -v '^$' | LC_ALL=C sort)
ALL=$(tr ':' '\n' < $T/aars-test.txt | grep -v '^$' | LC_ALL=C sort)
RES_ARGS=() ; LIBPKGS=() ; PKGS=()
for aar in $MAIN; do
  name=$(unpack "$aar" "$T/classes")
  d=$AARS/$name
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && LIBPKGS+=("$pkg")
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource from robolectric): classes only
for aar in $ALL; do
  grep -qxF "$aar" <<<"$MAIN" || unpack "$aar" "$T/test-classes" >/dev/null
done

# aapt1 (Debian 1:10) vs AARs built by aapt2: normalise two constructs aapt1 rejects
#  - <id name="x"/>                          -> <item type="id" name="x"/>
#  - <attr format="float" name="android:x"/> -> <attr name="android:x"/>  (re-declaring a framework attr)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  - forward references "@id/x" in layouts (aapt2 allows them, aapt1 needs the id to exist) -> "@+id/x"
find "$AARS" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'

# R classes: aapt1 writes a full R per --extra-packages entry, so only generate those that some
# library class actually references (<pkg>/R$...)
grep -raohE '[A-Za-z0-9_/]+/R\$' "$T/classes" | sort -u > "$T/android/r-refs.txt"
for pkg in "${LIBPKGS[@]}"; do
  grep -qxF "${pkg//.//}/R\$" "$T/android/r-refs.txt" && PKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
set -x
aapt package -f -m \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$OUT_APK" \
  --auto-add-overlay \
  --extra-packages "$EXTRA" \
  --min-sdk-version 21 --target-sdk-version 34 \
  --no-version-vectors
set +x
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT_APK
android_custom_package=com.braritia.bluetooth.arduinocontroller
PROPS
echo "aapt: ${#PKGS[@]} library packages, R.java files: $(find "$GEN" -name R.java | wc -l)"
