#!/usr/bin/env bash
# Run by Maven at generate-sources: puts each AAR's classes on the class path (target/classes),
# makes R for the app and each AAR that ships resources with one aapt call, and writes the
# test_config.properties that Robolectric reads to find the manifest, assets and resources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # android.support.* and android.arch.* give classes only: their attrs clash with androidx.core's.
    # androidx.cardview keeps the R that the sources hold.
    case "$package" in android.support.*|android.arch.*|androidx.cardview) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$package")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}:com.matthewtamlin.sliding_intro_screen_library")"
base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.rennedex.fitnessyoga
PROPS
