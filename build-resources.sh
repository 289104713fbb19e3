#!/usr/bin/env bash
# Run by Maven (generate-sources): puts each AAR's classes on the class path (test AARs on the test
# one) and has aapt make R for the app and every library with resources, and target/resources.ap_.
# $1: the framework-res.apk to link against.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for a in $(find $t/aar -name '*.aar'); do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  case $a in $t/aar/test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  if [ $out = $t/classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
