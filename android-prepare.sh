#!/usr/bin/env bash
# android-prepare.sh BASEDIR BUILDDIR
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# (build-classpath) has listed every resolved AAR, direct and transitive, in
# BUILDDIR/aar/main.txt (compile+runtime scope) and BUILDDIR/aar/test.txt (test-only scope).
#   1. unzips each AAR under BUILDDIR/aar/ and its classes.jar (+ libs/*.jar) into
#      BUILDDIR/classes or BUILDDIR/test-classes: Maven never puts an AAR on a class path, but
#      the output directories are on every class path (javac, kotlinc, surefire);
#   2. compiles the app's res/ and every AAR's res/ with Debian's aapt2 and links them against
#      the API-29 framework-res.apk into BUILDDIR/resources.ap_ (binary resources + compiled
#      manifest + assets), writing R.java for the app package and, via --extra-packages, for
#      every library package (appcompat's classes need androidx.appcompat.R, and so on);
#   3. writes com/android/tools/test_config.properties into BUILDDIR/test-classes: it tells
#      Robolectric (binary resources mode) where the manifest and the resource apk are; the
#      assets travel inside the resource apk.
set -euo pipefail
BASE=${1:?usage: android-prepare.sh BASEDIR BUILDDIR}
OUT=${2:?usage: android-prepare.sh BASEDIR BUILDDIR}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
STABLE_IDS=$BASE/src/main/stable-ids.txt   # optional: "pkg:type/name = 0x7f......" lines
GEN=$OUT/generated-sources/r
FLAT=$OUT/aapt2                            # compiled (.flat) resources, one zip per source set
APK=$OUT/resources.ap_

if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare: needs Debian's aapt2: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
mkdir -p "$FLAT" "$GEN"

# 1. AARs ---------------------------------------------------------------------------------
UNPACKED=()
unpack_aars() { # $1 = list file from build-classpath, $2 = class output dir
  UNPACKED=()
  mkdir -p "$2"
  [ -s "$1" ] || return 0
  local aar d
  while read -r aar; do
    [ -n "$aar" ] || continue
    # dir name <last groupId segment>_<artifactId>-<version>: androidx.core:core -> core_core-1.6.0
    d=$OUT/aar/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    UNPACKED+=("$d")
  done < <(tr ':' '\n' < "$1"; echo)   # echo: the list has no final newline
}
unpack_aars "$OUT/aar/test.txt" "$OUT/test-classes"
unpack_aars "$OUT/aar/main.txt" "$OUT/classes"
MAIN_AARS=("${UNPACKED[@]}")

# 2. resources ----------------------------------------------------------------------------
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(pkg_of "$MANIFEST")

# aapt2 link -R: overlay semantics, a later -R overrides an earlier one. Maven lists direct
# dependencies before transitive ones, so libraries go in reverse list order, the app last.
overlays=()
extra=()
for ((i=${#MAIN_AARS[@]}-1; i>=0; i--)); do
  d=${MAIN_AARS[i]}
  if [ -d "$d/res" ]; then
    z=$FLAT/$(basename "$d").zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
  fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  # a library needs an R class of its own when it has resources (its R.txt is not empty)
  # ... unless the sources give that R class (androidx.cardview, androidx.recyclerview, androidx.lifecycle.runtime):
  # its ids are pinned in stable-ids.txt and the given file is built instead
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$d/R.txt" ] && [ ! -f "$BASE/src/main/java/${p//.//}/R.java" ]; then
    extra+=("$p")
  fi
done
rm -f "$FLAT/app.zip"
aapt2 compile --dir "$RES" -o "$FLAT/app.zip"
overlays+=(-R "$FLAT/app.zip")

# the bundled IR and brand database, made from its readable SQL when that is newer
DB_SQL=$BASE/src/main/db/airc.sql
if [ -f "$DB_SQL" ] && [ "$DB_SQL" -nt "$ASSETS/airc.db" ]; then
  mkdir -p "$ASSETS"; rm -f "$ASSETS/airc.db"; sqlite3 "$ASSETS/airc.db" < "$DB_SQL"
fi
opts=()
if [ -d "$ASSETS" ]; then opts+=(-A "$ASSETS"); fi   # on a name clash the first -A wins: app first
for d in "${MAIN_AARS[@]}"; do
  if [ -d "$d/assets" ]; then opts+=(-A "$d/assets"); fi
done
if [ -f "$STABLE_IDS" ]; then opts+=(--stable-ids "$STABLE_IDS"); fi
if [ ${#extra[@]} -gt 0 ]; then
  opts+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$GEN"; mkdir -p "$GEN"
aapt2 link -o "$APK" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" --auto-add-overlay \
  "${overlays[@]}" --java "$GEN" "${opts[@]}"

# 3. Robolectric's pointer to the manifest and the resource apk (assets are inside it) ------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
