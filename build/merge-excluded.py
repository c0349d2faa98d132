#!/usr/bin/env python3
# git merge driver for build/excluded-sources.txt: a source stays listed only while both sides list it;
# a line either side added since the base is kept. Set up with build/setup-git.sh.
import sys
base, ours, theirs = (set(l.strip() for l in open(p) if l.strip()) for p in sys.argv[1:4])
result = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write(''.join(l + '\n' for l in sorted(result)))
