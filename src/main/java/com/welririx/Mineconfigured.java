/*
 * Holds the mod id and runs common setup through Rules.createRules.
 */
package com.welririx;

import com.welririx.rules.Rules;

public final class Mineconfigured {
    public static final String MOD_ID = "mineconfigured";

    public static void init() {
        Rules.createRules();
    }
}
