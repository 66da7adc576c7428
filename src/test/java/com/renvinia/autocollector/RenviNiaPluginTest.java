/*
 * Runs the plug-in through the scripted Server. start resets the shared PRINTED buffer, points
 * System.out at it and feeds the host one line at a time, and run also stops the server and
 * returns all that was printed. Tests then check that text and the YAML files in the plug-in's
 * data folder. COLLECTOR gives Steve an Auto-Collector and places it at 0 64 0, the chest most
 * tests fill.
 */
package com.renvinia.autocollector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenviNiaPluginTest {
    static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    static final String COLLECTOR = "/givecollector\nplace 0 0 64 0\n";
    @TempDir
    File dir;

    static Server start(File dir, String lines) throws Exception {
        PRINTED.reset();
        System.setOut(new PrintStream(PRINTED, true));
        Server server = new Server(dir);
        lines.lines().forEach(server::run);
        return server;
    }

    String run(String lines) throws Exception {
        start(dir, lines).stop();
        return PRINTED.toString();
    }

    Path data(String name) { return dir.toPath().resolve("plugins/RenviNia/" + name); }

    @Test
    void enableCopiesDefaultsAndDisableSavesCollectors() throws Exception {
        Server server = start(dir, COLLECTOR);
        // Files.mismatch gives -1 only for byte-identical files, so the bundled config must have
        // been copied unchanged.
        assertEquals(-1, Files.mismatch(Path.of("src/main/resources/config.yml"), data("config.yml")));
        // The file already exists before stop, so deleting it shows that stop writes the collector
        // list afresh.
        Files.delete(data("collectors.yml"));
        server.stop();
        assertEquals("collectors:\n- world:0,64,0\n", Files.readString(data("collectors.yml")));
    }

    @Test
    void giveCollectorGivesPlayersTheChest() throws Exception {
        assertTrue(run("/givecollector\ngivecollector\ninv").contains("players.\nslot 0: 1 CHEST \"Auto-Collector\" | Place to create an Auto-Collector\n"));
    }

    @Test
    void placingRegistersOnlyAutoCollectors() throws Exception {
        // The cancelled place uses the Auto-Collector in slot 0 at 2 64 2. The plain chest lands
        // in slot 1, because addItem only stacks onto similar items, and neither of them may be
        // saved.
        Server server = start(dir, COLLECTOR + "/givecollector\nplace 0 2 64 2 cancelled");
        server.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.CHEST));
        server.run("place 1 1 64 1");
        server.stop();
        assertTrue(PRINTED.toString().endsWith("Placed Auto-Collector\n[Steve] Gave you an Auto-Collector chest.\n"));
        assertEquals("collectors:\n- world:0,64,0\n", Files.readString(data("collectors.yml")));
    }

    @Test
    void breakingUnregisters() throws Exception {
        assertTrue(run(COLLECTOR + "break 0 64 0 cancelled\nlook 0 64 0\nbreak 0 64 0").endsWith("block CHEST\n[Steve] Removed Auto-Collector\n"));
        assertEquals("collectors: []\n", Files.readString(data("collectors.yml")));
    }

    @Test
    void collectsWhatFitsFromTheRadiusAndSorts() throws Exception {
        // The far diamonds lie outside the radius. The 1600 wheat fill exactly 25 of the 27 slots,
        // the last two slots take 128 of the 140 near diamonds, and 12 stay on the ground.
        String printed = run(COLLECTOR + "drop DIAMOND 3 30 64 0\ndrop WHEAT 1600 1 64 0\ndrop DIAMOND 140 2 64 1\ntick 20\nlook 0 64 0");
        assertTrue(printed.contains("slot 1: 64 DIAMOND\nslot 2: 64 WHEAT\n"));
        assertTrue(printed.endsWith("WHEAT\nground: 3 DIAMOND at 30 64 0\nground: 12 DIAMOND at 2 64 1\n"));
    }

    @Test
    void collectorsLastAcrossRestartsAndRunEveryTickInterval() throws Exception {
        run(COLLECTOR);
        // The second server restores the chest from world.txt. With a 50-tick interval, the
        // expected output shows one collection in the first 20 ticks and none in the next 49, so
        // the later drop stays on the ground.
        Files.writeString(data("config.yml"), "tick-interval: 50");
        assertTrue(run("drop WHEAT 1 0 64 0\ntick 20\ndrop WHEAT 2 0 64 0\ntick 49\nlook 0 64 0").endsWith("slot 0: 1 WHEAT\nground: 2 WHEAT at 0 64 0\n"));
    }

    @Test
    void sellWandCommandChecksItsArguments() throws Exception {
        String printed = run("/sellwand Steve 1\nsellwand Steve\nsellwand Alex 1\nsellwand Steve x\nsellwand Steve 2\ninv");
        assertTrue(printed.contains("[Steve] You do not have permission to use this command.\n[CONSOLE] Usage: /sellwand <player> <uses>\n"
                + "[CONSOLE] Player not found.\n[CONSOLE] Invalid uses amount.\n"));
        assertTrue(printed.contains("1 BLAZE_ROD \"Sell Wand\" | ") && printed.endsWith("Uses: 2\nbalance: 0.0\n"));
    }

    @Test
    void sellWandSellsPricedStacksUntilItBreaks() throws Exception {
        // One real use pays 570 and leaves the 3 cobblestone, and the cancelled use before it must
        // sell nothing. The second use spends the last charge even though nothing sells, and a
        // 0-use wand stays whole.
        String printed = run(COLLECTOR + "drop WHEAT 70 0 64 0\ndrop DIAMOND 5 0 64 0\ndrop COBBLESTONE 3 0 64 0\ntick 20\nsellwand Steve 2\n"
                + "use 0 0 64 0 cancelled\nuse 0 0 64 0\nlook 0 64 0\ninv\nuse 0 0 64 0\ninv\nsellwand Steve 0\nuse 0 0 64 0\ninv");
        assertTrue(printed.contains("$570\nblock CHEST\nslot 0: 3 COBBLESTONE\nslot 0: 1 BLAZE_ROD"));
        assertTrue(printed.contains("Uses: 1\nbalance: 570.0\n[Steve] No sellable items found.\n[Steve] Your Sell Wand broke!\nbalance: 570.0\n"));
        assertTrue(printed.contains("no uses left!\nslot 0: 1 BLAZE_ROD") && printed.endsWith("Uses: 0\nbalance: 570.0\n"));
    }
}
