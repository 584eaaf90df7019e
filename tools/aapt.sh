#!/bin/bash
# usage: aapt.sh <basedir> <build dir> <package>: links the app's res/ with the unpacked AARs' res/ into R.java and
# resources.ap_, and points Robolectric at them.
set -euo pipefail
B="$1"; T="$2"; PKG="$3"
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
SARGS=(-S "$B/src/main/res"); EXTRA=()
for d in "$T"/aars/*/; do
  case "$(basename "$d")" in androidx.*) continue;; esac   # androidx res clash with the support library's under aapt1
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    SARGS+=(-S "$d/res")
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${SARGS[@]}" -A "$B/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
