/*
 * Checks that a sell wand used on a collector with no economy registered warns the player, still
 * breaks, and leaves the printed balance at 0.0.
 */
package com.renvinia.autocollector;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoEconomyTest {
    @Test
    void sellingWithoutEconomyPaysNothing(@TempDir File dir) throws Exception {
        // Server skips registering Vault and its economy when this property reads "false".
        System.setProperty("vault", "false");
        RenviNiaPluginTest.start(dir, RenviNiaPluginTest.COLLECTOR + "drop WHEAT 2 0 64 0\ntick 20\nsellwand Steve 1\nuse 0 0 64 0\ninv").stop();
        assertTrue(RenviNiaPluginTest.PRINTED.toString().endsWith("$2\n[Steve] Economy plugin not found! No money awarded.\n[Steve] Your Sell Wand broke!\nbalance: 0.0\n"));
    }
}
