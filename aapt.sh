#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes, and
# compiles the app's resources with the libraries' ones into target/resources.ap_ with aapt.
# The library R classes come out of aapt; the app's own R is the given src/main/java/.../R.java.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/aapt $T/aar
res_args=(); packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt1 cannot read some values that newer tools write.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      if [ -f "$dir/R.txt" ] && [[ $name == material-* ]]; then
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          awk '$2 == "id" { printf "<item type=\"id\" name=\"%s\"/>\n", $3 }' "$dir/R.txt"
          echo '</resources>'; } > "$dir/res/values/zz_ids.xml.tmp"
        mkdir -p "$dir/res/values" && mv "$dir/res/values/zz_ids.xml.tmp" "$dir/res/values/zz_ids.xml"
      fi
    fi
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d $T/classes; fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/aapt --custom-package com.test.demo1.aapt --extra-packages "$extra" \
  -F $T/resources.ap_
