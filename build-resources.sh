#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put under target/aars,
# puts their classes on the class path, and links their resources with the app's through aapt2,
# which writes target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")"
target=target
framework=/usr/share/android-framework-res/framework-res.apk
packages=()
resource_zips=()
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

for aar in "$target"/aars/main/*/*.aar "$target"/aars/test/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$aar" in
        */aars/main/*) classes="$target/classes" ;;
        *) classes="$target/test-classes" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [[ $classes == "$target/classes" && -d $dir/res ]]; then
        aapt2 compile --dir "$dir/res" -o "$dir.zip"
        resource_zips+=(-R "$dir.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
done

aapt2 compile --dir src/main/res -o "$target/app-res.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" \
    --manifest src/main/AndroidManifest.xml \
    --java "$target/generated-sources/r" \
    --extra-packages "$extra" --auto-add-overlay \
    "${resource_zips[@]}" -R "$target/app-res.zip"
