#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) from the project directory.
#  - unpacks every AAR listed (in Maven classpath order) by dependency:build-classpath
#  - puts main AARs' classes.jar (+ libs/*.jar) into target/classes, test-only AARs' into target/test-classes
#  - makes AAR resources digestible for Debian's aapt v1 (API-29 framework), then runs aapt once to
#    generate R.java for the app and every AAR package, and the resource apk Robolectric loads.
# Usage: tools/aapt.sh <main-aar-list> <test-aar-list> <work-dir> <gen-dir> <classes-dir> <test-classes-dir>
# The app's own code reads R through more packages than the manifest's (com.cqsqx.ql): those get R classes too.
set -euo pipefail
MAIN_LIST=$1 TEST_LIST=$2 WORK=$3 GEN=$4 CLASSES=$5 TEST_CLASSES=$6
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

unzip_to() { # <archive> <dir>   (unzip if present, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$1")"); fi
}

unpack_aars() { # <aar-files> <classes-dir>; prints unpacked dirs in the given order
  local f name d
  for f in $1; do
    name=$(basename "$f" .aar); d=$WORK/aar/$name
    rm -rf "$d"; unzip_to "$f" "$d" >&2
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip_to "$j" "$2" >&2
    done
    echo "$d"
  done
}

rm -rf "$WORK" "$GEN"; mkdir -p "$WORK" "$GEN" "$CLASSES" "$TEST_CLASSES"
MAIN_AARS=$(tr ':' '\n' < "$MAIN_LIST")
TEST_ONLY_AARS=$(tr ':' '\n' < "$TEST_LIST" | grep -vxF -e "$MAIN_AARS" || true)   # e.g. androidx.test:monitor
unpack_aars "$TEST_ONLY_AARS" "$TEST_CLASSES" >/dev/null
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

RES_ARGS=() PKGS=()
for d in $(unpack_aars "$MAIN_AARS" "$CLASSES"); do
  [ -d "$d/res" ] || continue
  # aapt v1 + API-29 framework vs. resources compiled for aapt2:
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +   # API 30+ only
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  RES_ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# -S order = priority (app first, then AARs in Maven order); aapt insists on the name AndroidManifest.xml
MANIFEST=src/main/AndroidManifest.xml
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
PKGS+=(com.wellero.ql com.wellero.adsstatecommonshop com.android.secondsspeed.uicomponents)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$WORK/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"

# aapt writes a full copy of every field into each --extra-packages R.java (~2.5 MB each). Replace those by
# thin subclasses of the app's R: AAR bytecode does getstatic androidx/appcompat/R$id.x, which the JVM
# resolves through the superclass; ids are identical because they come from this one aapt run.
APP_PKG=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$MANIFEST" | head -1)
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i -E 's/^    public static final class ([a-z_]+) \{/    public static class \1 {/' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for f in $(find "$GEN" -name R.java ! -path "$APP_R"); do
  pkg=$(sed -n -E 's/^package ([a-zA-Z0-9_.]+);/\1/p' "$f")
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do
      # the first commit keeps its own top-level com.google.android.material.R$drawable: no second class of that name
      [ "$pkg.$t" = com.google.android.material.drawable ] && continue
      echo "    public static final class $t extends $APP_PKG.R.$t {}"
    done
    echo "}"; } > "$f"
done
