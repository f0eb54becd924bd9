#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the AndroidX/Material/Glide AARs on the class path and
# makes R for the app and every library with Debian's aapt, plus target/app.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 = aar, $2 = classes dir
  local name d
  name=$(basename "$1" .aar)
  d=$X/$name
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
# androidx.test (brought by Robolectric) is for the tests alone.
for a in $T/aars/*.aar; do
  case $(basename "$a") in androidx.test.*) unpack "$a" $T/test-classes;; *) unpack "$a" $T/classes;; esac
done

# aapt1 reads only older forms of three constructs of newer library values files.
for f in $X/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$f"
done
IDS=$X/_ids/res/values
mkdir -p $IDS
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat $X/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $IDS/ids.xml

# -S order is precedence: the app, then libraries that build on others before those they build on.
ORDER="material appcompat appcompat-resources constraintlayout viewpager2 recyclerview fragment activity \
coordinatorlayout drawerlayout transition cardview vectordrawable-animated vectordrawable core"
res=(-S src/main/res); pkgs=()
add_lib() {
  local d=$1
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
done_list=" "
for n in $ORDER; do
  for d in $X/*; do
    b=$(basename "$d"); base=${b#*.}; base=$(echo "$base" | sed -E 's/-[0-9][0-9.]*$//')
    if [ "$base" = "$n" ] && [[ "$done_list" != *" $b "* ]]; then add_lib "$d"; done_list+="$b "; fi
  done
done
for d in $X/*; do
  b=$(basename "$d"); [ "$b" = _ids ] && continue
  case $b in androidx.test.*) continue;; esac
  [[ "$done_list" != *" $b "* ]] && { add_lib "$d"; done_list+="$b "; }
done
res+=(-S $X/_ids/res)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.bravirex.competitive$' | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_
