// Stand-in: see README.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
    private final Map<Player, Double> balances = new HashMap<>();

    /**
     * Returns nothing here, while Vault's depositPlayer returns an EconomyResponse; balances live
     * only in this map.
     */
    public void depositPlayer(Player player, double amount) { balances.merge(player, amount, Double::sum); }
    public double getBalance(Player player) { return balances.getOrDefault(player, 0.0); }
}
