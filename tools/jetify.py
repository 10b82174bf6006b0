"""Rewrites the Android support library names in compiled classes to their AndroidX names (what Gradle's jetifier
does), for the served libraries that were built against the support library. Usage: jetify.py DIR..."""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
]
SIZES = {5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 3: 4, 4: 4, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n, changed = 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            for old, new in MAP:
                s = s.replace(old.encode(), new.encode())
            changed |= s != data[i + 3:i + 3 + ln]
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + ln
        else:
            size = SIZES[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out += data[i:]
    return bytes(out) if changed else None


for top in sys.argv[1:]:
    for root, _, files in os.walk(top):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(root, f)
                with open(p, 'rb') as fh:
                    new = jetify(fh.read())
                if new:
                    with open(p, 'wb') as fh:
                        fh.write(new)
