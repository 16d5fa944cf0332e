// Stand-in for the host IDE's toolkit: the matcher of names against patterns with the
// wildcards * (any run of characters) and ? (any one character).
package com.ibm.tpf.core.common;

public class PatternMatcher {
    public static boolean compare(String pattern, String name, boolean ignoreCase) {
        if (ignoreCase) {
            pattern = pattern.toUpperCase();
            name = name.toUpperCase();
        }
        return match(pattern, 0, name, 0);
    }

    private static boolean match(String pattern, int p, String name, int n) {
        while (p < pattern.length()) {
            char ch = pattern.charAt(p);
            if (ch == '*') {
                for (int k = n; k <= name.length(); k++) {
                    if (match(pattern, p + 1, name, k)) {
                        return true;
                    }
                }
                return false;
            }
            if (n >= name.length() || (ch != '?' && ch != name.charAt(n))) {
                return false;
            }
            p++;
            n++;
        }
        return n == name.length();
    }
}
