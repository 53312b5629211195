/*
 * Seeds default values into the plugin's configuration, and into a separate kits file, the first
 * time each section is missing. Every method uses the same pattern: fetch the configuration from
 * the plugin, check for one root key, write a fixed block of entries under it, then save. A root
 * that is already present is left untouched, so edits made by server owners survive restarts. The
 * shop sections, normal and OP, share one entry layout with six keys per numbered index.
 * enableTabList is the only method that also reads a value back. The methods share no state beyond
 * the plugin reference, so they can run in any order.
 */
package zaldelix;

import org.bukkit.configuration.file.FileConfiguration;

// Clase que genera las configuraciones por defecto del plugin
public final class GenerarConfig {

    /**
     * Owner of both configuration objects and of the save calls. Every method reaches getConfig,
     * getFileKits, saveConfig and saveKits through this reference, so it must be set before any
     * generator runs.
     */
    private final Zaldelix plugin;

    /**
     * Stores the plugin reference only and writes nothing. Defaults appear only when one of the
     * generate methods below is called.
     */
    public GenerarConfig(final Zaldelix plugin) {
        this.plugin = plugin;

    }
    ////////////////////////////  METODO QUE GENERA LA CONFIG. DEL ARCHIVO CONFIGURATION ///////////////////////////////

    // METODO QUE GENERA LA RAPIDEZ DE LOS GENERADOR EN CADA NIVEL
    public void generateTimesLevels() {
        // Builds a table under Times_Generators with one subsection per resource and keys 0 to 3
        // for the generator levels. Nothing here reads the values back; they are only written.
        final FileConfiguration config = plugin.getConfig();

        // The guard checks only the root path. If a server owner deletes one level key but keeps
        // the section, the missing key is not written again.
        if (!config.contains("Times_Generators.")) {
            // Writes an empty placeholder at the section root before any child keys are set
            // beneath it.
            config.set("Times_Generators", "");
            //iron
            config.set("Times_Generators.Iron_Ingot.0", 0);
            // From level 1 onward each level stores half the previous value: 2.0, then 1.0, then
            // 0.5. Level 0 is written as the integer 0 rather than 0.0, so readers should fetch
            // these as numbers, not as one fixed type.
            config.set("Times_Generators.Iron_Ingot.1", 2.0);
            config.set("Times_Generators.Iron_Ingot.2", 1.0);
            config.set("Times_Generators.Iron_Ingot.3", 0.5);
            //gold
            config.set("Times_Generators.Gold_Ingot.0", 0);
            config.set("Times_Generators.Gold_Ingot.1", 2.0);
            config.set("Times_Generators.Gold_Ingot.2", 1.0);
            config.set("Times_Generators.Gold_Ingot.3", 0.5);
            //diamond
            config.set("Times_Generators.Diamond.0", 0);
            // Diamond follows the same halving as the ingots but starts twice as high: 4.0, then
            // 2.0, then 1.0.
            config.set("Times_Generators.Diamond.1", 4.0);
            config.set("Times_Generators.Diamond.2", 2.0);
            config.set("Times_Generators.Diamond.3", 1.0);
            // The save runs only inside the branch, so a config that already has this section is
            // never rewritten by this method.
            plugin.saveConfig();
        }

    }

    //METODO QUE GENERA Y LEE LA OPCION DEL TAB LIST
    public boolean enableTabList() {
        // Both creates the tab-list switch and returns its current state, so callers can use the
        // result directly without reading the config a second time.
        final FileConfiguration config = plugin.getConfig();

        // On the first run the switch is created as enabled and saved. The method then returns
        // true without reading anything back.
        if (!config.contains("EnableTabList.")) {
            config.set("EnableTabList.Enable", true);
            plugin.saveConfig();
            // This return matches the value just written, so the first-run result equals what
            // later runs will read from the saved file.
            return true;
        } else {
            // Reads the flag as text rather than as a boolean. A stored YAML boolean true is
            // converted to the string "true" by getString, so both forms lead to the comparison
            // below.
            String enable = config.getString("EnableTabList.Enable");
            // The comparison is exact and case-sensitive. "true" returns true, while "True", "yes"
            // or "1" all fall through to false.
            if (enable.equals("true")) {
                return true;
            } else {
                return false;
            }

        }

    }

    // METODO QUE GENERA PRECIOS DE UPGRADES
    public void generatUpgrades() {
        // Writes upgrade prices under Upgrade, keyed by resource name and then by upgrade level 1
        // to 3. Each level has an item-price-id and an item-price-amount. There is no level 0
        // entry here, unlike Times_Generators.
        final FileConfiguration config = plugin.getConfig();
        if (!config.contains("Upgrade.")) {

            // Empty placeholder for the Upgrade root. The numbered levels below are written
            // beneath it.
            config.set("Upgrade", "");
            //iron ingor
            config.set("Upgrade.IRON_INGOT.1.item-price-id", 265);
            // For IRON_INGOT, levels 1 and 2 share the same price id and differ only in amount, 10
            // and then 20. Level 3 switches to a different id with amount 10.
            config.set("Upgrade.IRON_INGOT.1.item-price-amount", 10);
            config.set("Upgrade.IRON_INGOT.2.item-price-id", 265);
            config.set("Upgrade.IRON_INGOT.2.item-price-amount", 20);
            // Here the price id changes between levels, so a reader must take both keys for each
            // level and not assume one currency per resource.
            config.set("Upgrade.IRON_INGOT.3.item-price-id", 266);
            config.set("Upgrade.IRON_INGOT.3.item-price-amount", 10);
            ///gold ingor
            config.set("Upgrade.GOLD_INGOT.1.item-price-id", 266);
            config.set("Upgrade.GOLD_INGOT.1.item-price-amount", 5);
            config.set("Upgrade.GOLD_INGOT.2.item-price-id", 264);
            config.set("Upgrade.GOLD_INGOT.2.item-price-amount", 5);
            config.set("Upgrade.GOLD_INGOT.3.item-price-id", 264);
            config.set("Upgrade.GOLD_INGOT.3.item-price-amount", 10);
            ///diamond
            config.set("Upgrade.DIAMOND.1.item-price-id", 264);
            // All three DIAMOND levels use the same price id. Only the amount rises: 5, 10, then
            // 25.
            config.set("Upgrade.DIAMOND.1.item-price-amount", 5);
            config.set("Upgrade.DIAMOND.2.item-price-id", 264);
            config.set("Upgrade.DIAMOND.2.item-price-amount", 10);
            config.set("Upgrade.DIAMOND.3.item-price-id", 264);
            config.set("Upgrade.DIAMOND.3.item-price-amount", 25);

            // Saved only when the Upgrade root was missing. An existing Upgrade section is never
            // merged with these defaults.
            plugin.saveConfig();

        }

    }

////////////////////////////// METODOS QUE GENERAN LA CONFIGURACION DE LA TIENDA ///////////////////////////
    public void generateMiscellaneus() {
        // Writes the first shop category. Each entry sits at a numbered index and carries
        // Material, Item, Price, Amount, enchant and level. Every shop generator below writes this
        // same six-key layout, so code that reads one category can read them all.
        final FileConfiguration config = plugin.getConfig();
        if (!config.contains("Miscellaneous.")) {

            // Root placeholder. The indices 0 and 1 below become its children.
            config.set("Miscellaneous", "");

            config.set("Miscellaneous.0.Material", "CHEST");
            config.set("Miscellaneous.0.Item", "GOLD_INGOT");
            // Price counts units of the Item key's material. For example, entry 0 costs 4
            // GOLD_INGOT for an Amount of 1 CHEST.
            config.set("Miscellaneous.0.Price", 4);
            config.set("Miscellaneous.0.Amount", 1);
            config.set("Miscellaneous.0.enchant", 0);
            config.set("Miscellaneous.0.level", 0);

            config.set("Miscellaneous.1.Material", "ENDER_PEARL");
            config.set("Miscellaneous.1.Item", "DIAMOND");
            // Entry 1 costs 64 DIAMOND and gives an Amount of 4. Price and Amount are independent
            // counts, not a per-unit price.
            config.set("Miscellaneous.1.Price", 64);
            config.set("Miscellaneous.1.Amount", 4);
            config.set("Miscellaneous.1.enchant", 0);
            config.set("Miscellaneous.1.level", 0);

            plugin.saveConfig();

        }
    }

    public void generateConfigFood() {
        // Writes five Food shop entries, indices 0 to 4, in the same six-key layout as
        // Miscellaneous.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("Food.")) {
            config.set("Food", "");

            //comida
            config.set("Food.0.Material", "COOKIE");
            // Entries 0 to 2 are all paid with IRON_INGOT. Only Price and Amount differ, for
            // example 1 ingot for 5 cookies against 10 ingots for 10 bread.
            config.set("Food.0.Item", "IRON_INGOT");
            config.set("Food.0.Price", 1);
            config.set("Food.0.Amount", 5);
            config.set("Food.0.enchant", 0);
            config.set("Food.0.level", 0);

            config.set("Food.1.Material", "BREAD");
            config.set("Food.1.Item", "IRON_INGOT");
            config.set("Food.1.Price", 10);
            config.set("Food.1.Amount", 10);
            config.set("Food.1.enchant", 0);
            config.set("Food.1.level", 0);

            config.set("Food.2.Material", "COOKED_BEEF");
            config.set("Food.2.Item", "IRON_INGOT");
            config.set("Food.2.Price", 3);
            config.set("Food.2.Amount", 1);
            config.set("Food.2.enchant", 0);
            config.set("Food.2.level", 0);

            config.set("Food.3.Material", "GOLDEN_APPLE");
            config.set("Food.3.Item", "GOLD_INGOT");
            config.set("Food.3.Price", 2);
            config.set("Food.3.Amount", 1);
            config.set("Food.3.enchant", 0);
            config.set("Food.3.level", 0);

            config.set("Food.4.Material", "GOLDEN_APPLE");
            // Entries 3 and 4 both sell GOLDEN_APPLE. They differ in currency, price and the
            // enchant value, so the index, not the Material, identifies an entry.
            config.set("Food.4.Item", "DIAMOND");
            config.set("Food.4.Price", 32);
            config.set("Food.4.Amount", 1);
            // The enchant key here is the integer 1 rather than an enchantment name or 0. Readers
            // of enchant therefore have to handle mixed value types.
            config.set("Food.4.enchant", 1);
            config.set("Food.4.level", 0);

            plugin.saveConfig();
        }
    }

    public void generateConfigBlocks() {
        // Writes five Blocks shop entries, indices 0 to 4. Iron buys the first three and gold the
        // last two.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("Blocks.")) {
            config.set("Blocks", "");

            config.set("Blocks.0.Material", "SANDSTONE");
            config.set("Blocks.0.Item", "IRON_INGOT");
            // Entry 0 gives an Amount of 2 for a Price of 1. It is the only Blocks entry in this
            // default set whose Amount is above 1.
            config.set("Blocks.0.Price", 1);
            config.set("Blocks.0.Amount", 2);
            config.set("Blocks.0.enchant", 0);
            config.set("Blocks.0.level", 0);

            config.set("Blocks.1.Material", "GLASS");
            config.set("Blocks.1.Item", "IRON_INGOT");
            config.set("Blocks.1.Price", 3);
            config.set("Blocks.1.Amount", 1);
            config.set("Blocks.1.enchant", 0);
            config.set("Blocks.1.level", 0);

            config.set("Blocks.2.Material", "ENDER_STONE");
            config.set("Blocks.2.Item", "IRON_INGOT");
            config.set("Blocks.2.Price", 10);
            config.set("Blocks.2.Amount", 1);
            config.set("Blocks.2.enchant", 0);
            config.set("Blocks.2.level", 0);

            config.set("Blocks.3.Material", "GOLD_BLOCK");
            config.set("Blocks.3.Item", "GOLD_INGOT");
            config.set("Blocks.3.Price", 4);
            config.set("Blocks.3.Amount", 1);
            config.set("Blocks.3.enchant", 0);
            config.set("Blocks.3.level", 0);

            config.set("Blocks.4.Material", "OBSIDIAN");
            config.set("Blocks.4.Item", "GOLD_INGOT");
            config.set("Blocks.4.Price", 8);
            config.set("Blocks.4.Amount", 1);
            config.set("Blocks.4.enchant", 0);
            config.set("Blocks.4.level", 0);

            plugin.saveConfig();

        }
    }

    public void generateConfigArmors() {
        // Writes twelve armor entries, indices 0 to 11, ordered by slot: helmet, chestplate,
        // leggings, boots. Within each slot the order is leather, chainmail, iron, paid with
        // IRON_INGOT, GOLD_INGOT and DIAMOND in that order.
        final FileConfiguration config = plugin.getConfig();

        //ARMADURAS    
        if (!config.contains("Armors.")) {
            // Root placeholder for Armors. Index n maps to slot n / 3 and tier n % 3. For example,
            // index 7 is slot 2 (leggings) and tier 1 (chainmail).
            config.set("Armors", "");
            ////////////////////////////////// HELMETS  ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("Armors.0.Material", "LEATHER_HELMET");
            // The Material strings in this section mix upper and mixed case. They are stored
            // exactly as written here, so any lookup that needs an exact match must account for
            // the case.
            config.set("Armors.0.Item", "IRON_INGOT");
            config.set("Armors.0.Price", 1);
            config.set("Armors.0.Amount", 1);
            config.set("Armors.0.enchant", 0);
            config.set("Armors.0.level", 0);

            //_______________ CHAINMAIL ______________//
            config.set("Armors.1.Material", "Chainmail_Helmet");
            config.set("Armors.1.Item", "GOLD_INGOT");
            config.set("Armors.1.Price", 10);
            config.set("Armors.1.Amount", 1);
            config.set("Armors.1.enchant", 0);
            config.set("Armors.1.level", 0);
            //_______________ IRON ______________//
            config.set("Armors.2.Material", "IRON_HELMET");
            config.set("Armors.2.Item", "DIAMOND");
            config.set("Armors.2.Price", 5);
            config.set("Armors.2.Amount", 1);
            config.set("Armors.2.enchant", 0);
            config.set("Armors.2.level", 0);

            ////////////////////////////////// CHESTPLATES  ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("Armors.3.Material", "Leather_Chestplate");
            config.set("Armors.3.Item", "IRON_INGOT");
            config.set("Armors.3.Price", 1);
            config.set("Armors.3.Amount", 1);
            config.set("Armors.3.enchant", 0);
            config.set("Armors.3.level", 0);
            //_______________ CHAINMAIL ______________//
            config.set("Armors.4.Material", "Chainmail_Chestplate");
            config.set("Armors.4.Item", "GOLD_INGOT");
            config.set("Armors.4.Price", 10);
            config.set("Armors.4.Amount", 1);
            config.set("Armors.4.enchant", 0);
            config.set("Armors.4.level", 0);
            //_______________ IRON ______________//
            config.set("Armors.5.Material", "Iron_Chestplate");
            config.set("Armors.5.Item", "DIAMOND");
            config.set("Armors.5.Price", 5);
            config.set("Armors.5.Amount", 1);
            config.set("Armors.5.enchant", 0);
            config.set("Armors.5.level", 0);

            ////////////////////////////////// LEGGINGS  ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("Armors.6.Material", "Leather_Leggings");
            config.set("Armors.6.Item", "IRON_INGOT");
            config.set("Armors.6.Price", 1);
            config.set("Armors.6.Amount", 1);
            config.set("Armors.6.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("Armors.6.level", 0);
            //_______________ CHAINMAIL ______________//
            config.set("Armors.7.Material", "Chainmail_Leggings");
            config.set("Armors.7.Item", "GOLD_INGOT");
            config.set("Armors.7.Price", 10);
            config.set("Armors.7.Amount", 1);
            config.set("Armors.7.enchant", 0);
            config.set("Armors.7.level", 0);
            //_______________ IRON ______________//
            config.set("Armors.8.Material", "Iron_Leggings");
            config.set("Armors.8.Item", "DIAMOND");
            config.set("Armors.8.Price", 5);
            config.set("Armors.8.Amount", 1);
            config.set("Armors.8.enchant", 0);
            config.set("Armors.8.level", 0);

            ////////////////////////////////// BOOTS ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("Armors.9.Material", "Leather_Boots");
            config.set("Armors.9.Item", "IRON_INGOT");
            config.set("Armors.9.Price", 1);
            config.set("Armors.9.Amount", 1);
            config.set("Armors.9.enchant", 0);
            config.set("Armors.9.level", 0);
            //_______________ CHAINMAIL ______________//
            config.set("Armors.10.Material", "CHAINMAIL_BOOTS");
            // Every chainmail piece costs 10 GOLD_INGOT and every iron piece 5 DIAMOND, in each of
            // the four slots.
            config.set("Armors.10.Item", "GOLD_INGOT");
            config.set("Armors.10.Price", 10);
            config.set("Armors.10.Amount", 1);
            config.set("Armors.10.enchant", 0);
            config.set("Armors.10.level", 0);
            //_______________ IRON ______________//
            config.set("Armors.11.Material", "Iron_Boots");
            config.set("Armors.11.Item", "DIAMOND");
            config.set("Armors.11.Price", 5);
            config.set("Armors.11.Amount", 1);
            config.set("Armors.11.enchant", 0);
            config.set("Armors.11.level", 0);

            plugin.saveConfig();

        }
    }

    public void generateConfigBows() {
        // Writes five bow-related entries. Four of them share Material BOW and differ only in
        // price and enchantment, followed by arrows at index 4.
        final FileConfiguration config = plugin.getConfig();

        // BOWS
        if (!config.contains("Bows.")) {
            config.set("Bows", "");

            //BOW
            config.set("Bows.0.Material", "BOW");
            config.set("Bows.0.Item", "DIAMOND");
            config.set("Bows.0.Price", 8);
            config.set("Bows.0.Amount", 1);
            config.set("Bows.0.enchant", 0);
            config.set("Bows.0.level", 0);

            //BOW INFINITY
            config.set("Bows.1.Material", "BOW");
            // Indices 1 to 3 repeat Material and Item from index 0. A reader must keep all four
            // entries and never merge them by Material.
            config.set("Bows.1.Item", "DIAMOND");
            config.set("Bows.1.Price", 15);
            config.set("Bows.1.Amount", 1);
            // Here enchant holds an enchantment name and level its strength, 1 in this case.
            // Entries without an enchantment use 0 for both keys.
            config.set("Bows.1.enchant", "ARROW_INFINITE");
            config.set("Bows.1.level", 1);

            //BOW DAMAGE_ALL
            config.set("Bows.2.Material", "BOW");
            config.set("Bows.2.Item", "DIAMOND");
            config.set("Bows.2.Price", 15);
            config.set("Bows.2.Amount", 1);
            config.set("Bows.2.enchant", "DAMAGE_ALL");
            // Same price as the other enchanted bows, but with level 2 where the others use 1.
            config.set("Bows.2.level", 2);

            //BOW KNOCKBACK
            config.set("Bows.3.Material", "BOW");
            config.set("Bows.3.Item", "DIAMOND");
            config.set("Bows.3.Price", 15);
            config.set("Bows.3.Amount", 1);
            config.set("Bows.3.enchant", "KNOCKBACK");
            config.set("Bows.3.level", 1);

            //ARROWS
            config.set("Bows.4.Material", "ARROW");
            // Arrows are paid with GOLD_INGOT rather than DIAMOND. Each purchase of Price 1 gives
            // an Amount of 2.
            config.set("Bows.4.Item", "GOLD_INGOT");
            config.set("Bows.4.Price", 1);
            config.set("Bows.4.Amount", 2);
            config.set("Bows.4.enchant", 0);
            config.set("Bows.4.level", 0);

            plugin.saveConfig();
        }
    }

    public void generateConfigSwords() {
        // Writes five sword entries from wood to an enchanted diamond sword. The currency rises
        // from iron to gold to diamond along the list.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("Swords.")) {
            config.set("Swords", "");
            //WOOD SWORD
            config.set("Swords.0.Material", "WOOD_SWORD");
            config.set("Swords.0.Item", "IRON_INGOT");
            config.set("Swords.0.Price", 5);
            config.set("Swords.0.Amount", 1);
            config.set("Swords.0.enchant", 0);
            config.set("Swords.0.level", 0);

            //STONE SWORD
            config.set("Swords.1.Material", "STONE_SWORD");
            config.set("Swords.1.Item", "IRON_INGOT");
            // The stone sword costs 32 IRON_INGOT, more than six times the wood sword's 5.
            config.set("Swords.1.Price", 32);
            config.set("Swords.1.Amount", 1);
            config.set("Swords.1.enchant", 0);
            config.set("Swords.1.level", 0);

            //IRON SWORD
            config.set("Swords.2.Material", "IRON_SWORD");
            config.set("Swords.2.Item", "GOLD_INGOT");
            config.set("Swords.2.Price", 8);
            config.set("Swords.2.Amount", 1);
            config.set("Swords.2.enchant", 0);
            config.set("Swords.2.level", 0);

            //DIAMOND SWORD
            config.set("Swords.3.Material", "DIAMOND_SWORD");
            config.set("Swords.3.Item", "DIAMOND");
            config.set("Swords.3.Price", 12);
            config.set("Swords.3.Amount", 1);
            config.set("Swords.3.enchant", 0);
            config.set("Swords.3.level", 0);

            //DIAMOND SWORD E
            config.set("Swords.4.Material", "DIAMOND_SWORD");
            config.set("Swords.4.Item", "DIAMOND");
            config.set("Swords.4.Price", 32);
            config.set("Swords.4.Amount", 1);
            // Index 4 repeats the diamond sword of index 3 with a named enchantment at level 3 and
            // a higher price, 32 against 12.
            config.set("Swords.4.enchant", "DAMAGE_ALL");
            config.set("Swords.4.level", 3);
            plugin.saveConfig();
        }

    }

    public void generateConfigPikcaxes() {
        // Writes four pickaxe entries. Three of them carry the same named enchantment at different
        // levels.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("Pickaxes.")) {
            config.set("Pickaxes", "");
            //STONE PICKAXE
            config.set("Pickaxes.0.Material", "STONE_PICKAXE");
            config.set("Pickaxes.0.Item", "IRON_INGOT");
            config.set("Pickaxes.0.Price", 10);
            config.set("Pickaxes.0.Amount", 1);
            config.set("Pickaxes.0.enchant", 0);
            config.set("Pickaxes.0.level", 0);

            //IRON PICKAXE
            config.set("Pickaxes.1.Material", "IRON_PICKAXE");
            config.set("Pickaxes.1.Item", "IRON_INGOT");
            // The iron pickaxe is priced at 64 IRON_INGOT and already carries the enchantment at
            // level 1.
            config.set("Pickaxes.1.Price", 64);
            config.set("Pickaxes.1.Amount", 1);
            config.set("Pickaxes.1.enchant", "DIG_SPEED");
            config.set("Pickaxes.1.level", 1);

            // DIAMOND PICKAXE
            config.set("Pickaxes.2.Material", "DIAMOND_PICKAXE");
            config.set("Pickaxes.2.Item", "DIAMOND");
            config.set("Pickaxes.2.Price", 10);
            config.set("Pickaxes.2.Amount", 1);
            config.set("Pickaxes.2.enchant", "DIG_SPEED");
            config.set("Pickaxes.2.level", 1);

            // DIAMOND PICKAXE E
            config.set("Pickaxes.3.Material", "DIAMOND_PICKAXE");
            config.set("Pickaxes.3.Item", "DIAMOND");
            config.set("Pickaxes.3.Price", 15);
            config.set("Pickaxes.3.Amount", 1);
            config.set("Pickaxes.3.enchant", "DIG_SPEED");
            // Index 3 repeats index 2's material and enchantment but raises level from 1 to 4 and
            // price from 10 to 15.
            config.set("Pickaxes.3.level", 4);

            plugin.saveConfig();

        }
    }

    public void generateConfigPotions() {
        // Writes three potion entries. Here enchant is used for integers instead of enchantment
        // names.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("Potions.")) {
            config.set("Potions", "");

            // POTION GOLD SPEED
            config.set("Potions.0.Material", "POTION");
            config.set("Potions.0.Item", "GOLD_INGOT");
            config.set("Potions.0.Price", 7);
            config.set("Potions.0.Amount", 1);
            // For potions the enchant key holds an integer rather than a name. Code reading
            // enchant has to accept strings and integers, and must not treat every non-zero value
            // as an enchantment name.
            config.set("Potions.0.enchant", 8194);
            config.set("Potions.0.level", 1);

            // POTION DIAMOND
            config.set("Potions.1.Material", "POTION");
            config.set("Potions.1.Item", "DIAMOND");
            config.set("Potions.1.Price", 15);
            config.set("Potions.1.Amount", 1);
            // Each potion entry has a different enchant integer and level 1. Nothing else but Item
            // and Price tells the three entries apart.
            config.set("Potions.1.enchant", 8201);
            config.set("Potions.1.level", 1);

            // POTION DIAMOND E
            config.set("Potions.2.Material", "POTION");
            config.set("Potions.2.Item", "DIAMOND");
            config.set("Potions.2.Price", 32);
            config.set("Potions.2.Amount", 1);
            config.set("Potions.2.enchant", 8206);
            config.set("Potions.2.level", 1);
            plugin.saveConfig();

        }

    }
/////////////////////////////////////////////////////////////////////////////////////     

    // TIENDA PARA PARTIDAS OP
    public void generateMiscellaneusOP() {
        // Writes the OP counterpart of Miscellaneous under its own root, in the same six-key
        // layout. Because the root differs, the normal and OP sections are guarded and seeded
        // independently of each other.
        final FileConfiguration config = plugin.getConfig();
        if (!config.contains("MiscellaneousOP.")) {

            config.set("MiscellaneousOP", "");
            // CHEST
            config.set("MiscellaneousOP.0.Material", "CHEST");
            config.set("MiscellaneousOP.0.Item", "GOLD_INGOT");
            // The OP chest costs 2 GOLD_INGOT against 4 in the normal section. The ender pearl
            // costs 15 DIAMOND against 64 for the same Amount of 4.
            config.set("MiscellaneousOP.0.Price", 2);
            config.set("MiscellaneousOP.0.Amount", 1);
            config.set("MiscellaneousOP.0.enchant", 0);
            config.set("MiscellaneousOP.0.level", 0);

            // ENDER PEARL
            config.set("MiscellaneousOP.1.Material", "ENDER_PEARL");
            config.set("MiscellaneousOP.1.Item", "DIAMOND");
            config.set("MiscellaneousOP.1.Price", 15);
            config.set("MiscellaneousOP.1.Amount", 4);
            config.set("MiscellaneousOP.1.enchant", 0);
            config.set("MiscellaneousOP.1.level", 0);

            plugin.saveConfig();

        }
    }

    public void generateConfigFoodOP() {
        // Writes the OP food list in the same order and with the same materials as Food. Only
        // prices and amounts change.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("FoodOP.")) {
            config.set("FoodOP", "");

            // COOKIE
            config.set("FoodOP.0.Material", "COOKIE");
            config.set("FoodOP.0.Item", "IRON_INGOT");
            config.set("FoodOP.0.Price", 1);
            // Cookies give an Amount of 20 for a Price of 1 here, against 5 in the normal Food
            // section.
            config.set("FoodOP.0.Amount", 20);
            config.set("FoodOP.0.enchant", 0);
            config.set("FoodOP.0.level", 0);

            // BREAD
            config.set("FoodOP.1.Material", "BREAD");
            config.set("FoodOP.1.Item", "IRON_INGOT");
            config.set("FoodOP.1.Price", 2);
            config.set("FoodOP.1.Amount", 10);
            config.set("FoodOP.1.enchant", 0);
            config.set("FoodOP.1.level", 0);

            // COOKED_BEEF
            config.set("FoodOP.2.Material", "COOKED_BEEF");
            config.set("FoodOP.2.Item", "IRON_INGOT");
            config.set("FoodOP.2.Price", 1);
            config.set("FoodOP.2.Amount", 1);
            config.set("FoodOP.2.enchant", 0);
            config.set("FoodOP.2.level", 0);

            // GOLDEN_APPLE
            config.set("FoodOP.3.Material", "GOLDEN_APPLE");
            config.set("FoodOP.3.Item", "GOLD_INGOT");
            config.set("FoodOP.3.Price", 2);
            // The golden apple paid in gold gives an Amount of 4 here, against 1 in the normal
            // section, at the same Price of 2.
            config.set("FoodOP.3.Amount", 4);
            config.set("FoodOP.3.enchant", 0);
            config.set("FoodOP.3.level", 0);

            // GOLDEN_APPLE E
            config.set("FoodOP.4.Material", "GOLDEN_APPLE");
            config.set("FoodOP.4.Item", "DIAMOND");
            config.set("FoodOP.4.Price", 16);
            config.set("FoodOP.4.Amount", 1);
            // The diamond golden apple keeps the integer enchant value 1 and halves the price to
            // 16 compared with the normal section.
            config.set("FoodOP.4.enchant", 1);
            config.set("FoodOP.4.level", 0);

            plugin.saveConfig();
        }
    }

    public void generateConfigBlocksOP() {
        // Writes the OP block list, mirroring Blocks by index with larger amounts or lower prices.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("BlocksOP.")) {
            config.set("BlocksOP", "");

            //SANDSTONE
            config.set("BlocksOP.0.Material", "SANDSTONE");
            config.set("BlocksOP.0.Item", "IRON_INGOT");
            config.set("BlocksOP.0.Price", 1);
            // Sandstone gives an Amount of 10 per iron ingot here, against 2 in the normal Blocks
            // section.
            config.set("BlocksOP.0.Amount", 10);
            config.set("BlocksOP.0.enchant", 0);
            config.set("BlocksOP.0.level", 0);

            //GLASS
            config.set("BlocksOP.1.Material", "GLASS");
            config.set("BlocksOP.1.Item", "IRON_INGOT");
            config.set("BlocksOP.1.Price", 2);
            config.set("BlocksOP.1.Amount", 5);
            config.set("BlocksOP.1.enchant", 0);
            config.set("BlocksOP.1.level", 0);

            //ENDER_STONE
            config.set("BlocksOP.2.Material", "ENDER_STONE");
            config.set("BlocksOP.2.Item", "IRON_INGOT");
            config.set("BlocksOP.2.Price", 1);
            config.set("BlocksOP.2.Amount", 1);
            config.set("BlocksOP.2.enchant", 0);
            config.set("BlocksOP.2.level", 0);

            //GOLD_BLOCK
            config.set("BlocksOP.3.Material", "GOLD_BLOCK");
            config.set("BlocksOP.3.Item", "GOLD_INGOT");
            config.set("BlocksOP.3.Price", 1);
            // The gold block costs 1 GOLD_INGOT for an Amount of 1 here, against a Price of 4 in
            // the normal section.
            config.set("BlocksOP.3.Amount", 1);
            config.set("BlocksOP.3.enchant", 0);
            config.set("BlocksOP.3.level", 0);

            // OBSIDIAN
            config.set("BlocksOP.4.Material", "OBSIDIAN");
            config.set("BlocksOP.4.Item", "GOLD_INGOT");
            config.set("BlocksOP.4.Price", 4);
            config.set("BlocksOP.4.Amount", 1);
            config.set("BlocksOP.4.enchant", 0);
            config.set("BlocksOP.4.level", 0);

            plugin.saveConfig();

        }
    }

    public void generateConfigArmorsOP() {
        // Writes twelve OP armor entries with the same index-to-slot layout as Armors. Every entry
        // carries the same named enchantment.
        final FileConfiguration config = plugin.getConfig();

        //ARMADURAS    
        if (!config.contains("ArmorsOP.")) {
            // Root placeholder for ArmorsOP. Index n is still slot n / 3 and tier n % 3, so index
            // 5 is the iron chestplate.
            config.set("ArmorsOP", "");
            ////////////////////////////////// HELMETS  ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("ArmorsOP.0.Material", "LEATHER_HELMET");
            config.set("ArmorsOP.0.Item", "IRON_INGOT");
            config.set("ArmorsOP.0.Price", 1);
            config.set("ArmorsOP.0.Amount", 1);
            config.set("ArmorsOP.0.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.0.level", 1);

            //_______________ CHAINMAIL ______________//
            config.set("ArmorsOP.1.Material", "Chainmail_Helmet");
            config.set("ArmorsOP.1.Item", "GOLD_INGOT");
            config.set("ArmorsOP.1.Price", 10);
            config.set("ArmorsOP.1.Amount", 1);
            config.set("ArmorsOP.1.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.1.level", 1);
            //_______________ IRON ______________//
            config.set("ArmorsOP.2.Material", "IRON_HELMET");
            config.set("ArmorsOP.2.Item", "DIAMOND");
            config.set("ArmorsOP.2.Price", 5);
            config.set("ArmorsOP.2.Amount", 1);
            config.set("ArmorsOP.2.enchant", "PROTECTION_ENVIRONMENTAL");
            // Within this section the level key is 3 for every iron piece (indices 2, 5, 8, 11)
            // and for leather boots at index 9. The other entries use level 1.
            config.set("ArmorsOP.2.level", 3);

            ////////////////////////////////// CHESTPLATES  ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("ArmorsOP.3.Material", "Leather_Chestplate");
            config.set("ArmorsOP.3.Item", "IRON_INGOT");
            config.set("ArmorsOP.3.Price", 1);
            config.set("ArmorsOP.3.Amount", 1);
            config.set("ArmorsOP.3.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.3.level", 1);
            //_______________ CHAINMAIL ______________//
            config.set("ArmorsOP.4.Material", "Chainmail_Chestplate");
            config.set("ArmorsOP.4.Item", "GOLD_INGOT");
            config.set("ArmorsOP.4.Price", 10);
            config.set("ArmorsOP.4.Amount", 1);
            config.set("ArmorsOP.4.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.4.level", 1);
            //_______________ IRON ______________//
            config.set("ArmorsOP.5.Material", "Iron_Chestplate");
            config.set("ArmorsOP.5.Item", "DIAMOND");
            config.set("ArmorsOP.5.Price", 5);
            config.set("ArmorsOP.5.Amount", 1);
            config.set("ArmorsOP.5.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.5.level", 3);

            ////////////////////////////////// LEGGINGS  ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("ArmorsOP.6.Material", "Leather_Leggings");
            config.set("ArmorsOP.6.Item", "IRON_INGOT");
            config.set("ArmorsOP.6.Price", 1);
            config.set("ArmorsOP.6.Amount", 1);
            config.set("ArmorsOP.6.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.6.level", 1);
            //_______________ CHAINMAIL ______________//
            config.set("ArmorsOP.7.Material", "Chainmail_Leggings");
            config.set("ArmorsOP.7.Item", "GOLD_INGOT");
            config.set("ArmorsOP.7.Price", 10);
            config.set("ArmorsOP.7.Amount", 1);
            config.set("ArmorsOP.7.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.7.level", 1);
            //_______________ IRON ______________//
            config.set("ArmorsOP.8.Material", "Iron_Leggings");
            config.set("ArmorsOP.8.Item", "DIAMOND");
            config.set("ArmorsOP.8.Price", 5);
            config.set("ArmorsOP.8.Amount", 1);
            config.set("ArmorsOP.8.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.8.level", 3);

            ////////////////////////////////// BOOTS ////////////////////////////////
            //_______________ LEATHER ______________//
            config.set("ArmorsOP.9.Material", "Leather_Boots");
            config.set("ArmorsOP.9.Item", "IRON_INGOT");
            config.set("ArmorsOP.9.Price", 1);
            config.set("ArmorsOP.9.Amount", 1);
            config.set("ArmorsOP.9.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.9.level", 3);
            //_______________ CHAINMAIL ______________//
            config.set("ArmorsOP.10.Material", "CHAINMAIL_BOOTS");
            config.set("ArmorsOP.10.Item", "GOLD_INGOT");
            config.set("ArmorsOP.10.Price", 10);
            config.set("ArmorsOP.10.Amount", 1);
            config.set("ArmorsOP.10.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.10.level", 1);
            //_______________ IRON ______________//
            config.set("ArmorsOP.11.Material", "Iron_Boots");
            config.set("ArmorsOP.11.Item", "DIAMOND");
            config.set("ArmorsOP.11.Price", 5);
            config.set("ArmorsOP.11.Amount", 1);
            config.set("ArmorsOP.11.enchant", "PROTECTION_ENVIRONMENTAL");
            config.set("ArmorsOP.11.level", 3);

            plugin.saveConfig();

        }
    }

    public void generateConfigBowsOP() {
        // Writes the OP bow list, mirroring Bows by index with lower prices and more arrows.
        final FileConfiguration config = plugin.getConfig();

        // BOWS
        if (!config.contains("BowsOP.")) {
            config.set("BowsOP", "");

            //BOW
            config.set("BowsOP.0.Material", "BOW");
            config.set("BowsOP.0.Item", "DIAMOND");
            // The plain bow costs 2 DIAMOND here against 8 in Bows, and each enchanted bow costs 5
            // against 15.
            config.set("BowsOP.0.Price", 2);
            config.set("BowsOP.0.Amount", 1);
            config.set("BowsOP.0.enchant", 0);
            config.set("BowsOP.0.level", 0);

            //BOW INFINITY
            config.set("BowsOP.1.Material", "BOW");
            config.set("BowsOP.1.Item", "DIAMOND");
            config.set("BowsOP.1.Price", 5);
            config.set("BowsOP.1.Amount", 1);
            config.set("BowsOP.1.enchant", "ARROW_INFINITE");
            config.set("BowsOP.1.level", 1);

            //BOW DAMAGE_ALL
            config.set("BowsOP.2.Material", "BOW");
            config.set("BowsOP.2.Item", "DIAMOND");
            config.set("BowsOP.2.Price", 5);
            config.set("BowsOP.2.Amount", 1);
            config.set("BowsOP.2.enchant", "DAMAGE_ALL");
            config.set("BowsOP.2.level", 2);

            //BOW KNOCKBACK
            config.set("BowsOP.3.Material", "BOW");
            config.set("BowsOP.3.Item", "DIAMOND");
            config.set("BowsOP.3.Price", 5);
            config.set("BowsOP.3.Amount", 1);
            config.set("BowsOP.3.enchant", "KNOCKBACK");
            config.set("BowsOP.3.level", 1);

            //ARROWS
            config.set("BowsOP.4.Material", "ARROW");
            config.set("BowsOP.4.Item", "GOLD_INGOT");
            config.set("BowsOP.4.Price", 1);
            // Arrows give an Amount of 10 per gold ingot here, against 2 in the normal section.
            config.set("BowsOP.4.Amount", 10);
            config.set("BowsOP.4.enchant", 0);
            config.set("BowsOP.4.level", 0);

            plugin.saveConfig();
        }
    }

    public void generateConfigSwordsOP() {
        // Writes the OP sword list with the same order, materials and enchantment as Swords, at
        // lower prices.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("SwordsOP.")) {
            config.set("SwordsOP", "");
            //WOOD SWORD
            config.set("SwordsOP.0.Material", "WOOD_SWORD");
            config.set("SwordsOP.0.Item", "IRON_INGOT");
            config.set("SwordsOP.0.Price", 5);
            config.set("SwordsOP.0.Amount", 1);
            config.set("SwordsOP.0.enchant", 0);
            config.set("SwordsOP.0.level", 0);

            //STONE SWORD
            config.set("SwordsOP.1.Material", "STONE_SWORD");
            config.set("SwordsOP.1.Item", "IRON_INGOT");
            // The stone sword costs 10 IRON_INGOT here against 32 normally. The enchanted diamond
            // sword costs 10 against 32.
            config.set("SwordsOP.1.Price", 10);
            config.set("SwordsOP.1.Amount", 1);
            config.set("SwordsOP.1.enchant", 0);
            config.set("SwordsOP.1.level", 0);

            //IRON SWORD
            config.set("SwordsOP.2.Material", "IRON_SWORD");
            config.set("SwordsOP.2.Item", "GOLD_INGOT");
            config.set("SwordsOP.2.Price", 4);
            config.set("SwordsOP.2.Amount", 1);
            config.set("SwordsOP.2.enchant", 0);
            config.set("SwordsOP.2.level", 0);

            //DIAMOND SWORD
            config.set("SwordsOP.3.Material", "DIAMOND_SWORD");
            config.set("SwordsOP.3.Item", "DIAMOND");
            config.set("SwordsOP.3.Price", 5);
            config.set("SwordsOP.3.Amount", 1);
            config.set("SwordsOP.3.enchant", 0);
            config.set("SwordsOP.3.level", 0);

            //DIAMOND SWORD E
            config.set("SwordsOP.4.Material", "DIAMOND_SWORD");
            config.set("SwordsOP.4.Item", "DIAMOND");
            config.set("SwordsOP.4.Price", 10);
            config.set("SwordsOP.4.Amount", 1);
            config.set("SwordsOP.4.enchant", "DAMAGE_ALL");
            config.set("SwordsOP.4.level", 3);
            plugin.saveConfig();
        }

    }

    public void generateConfigPikcaxesOP() {
        // Writes the OP pickaxe list with the same enchantment levels as Pickaxes, 0, 1, 1 and 4,
        // at lower prices.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("PickaxesOP.")) {
            config.set("PickaxesOP", "");
            //STONE PICKAXE
            config.set("PickaxesOP.0.Material", "STONE_PICKAXE");
            config.set("PickaxesOP.0.Item", "IRON_INGOT");
            config.set("PickaxesOP.0.Price", 5);
            config.set("PickaxesOP.0.Amount", 1);
            config.set("PickaxesOP.0.enchant", 0);
            config.set("PickaxesOP.0.level", 0);

            //IRON PICKAXE
            config.set("PickaxesOP.1.Material", "IRON_PICKAXE");
            config.set("PickaxesOP.1.Item", "IRON_INGOT");
            // The iron pickaxe costs 10 IRON_INGOT here against 64 in the normal section.
            config.set("PickaxesOP.1.Price", 10);
            config.set("PickaxesOP.1.Amount", 1);
            config.set("PickaxesOP.1.enchant", "DIG_SPEED");
            config.set("PickaxesOP.1.level", 1);

            // DIAMOND PICKAXE
            config.set("PickaxesOP.2.Material", "DIAMOND_PICKAXE");
            config.set("PickaxesOP.2.Item", "DIAMOND");
            config.set("PickaxesOP.2.Price", 2);
            config.set("PickaxesOP.2.Amount", 1);
            config.set("PickaxesOP.2.enchant", "DIG_SPEED");
            config.set("PickaxesOP.2.level", 1);

            // DIAMOND PICKAXE E
            config.set("PickaxesOP.3.Material", "DIAMOND_PICKAXE");
            config.set("PickaxesOP.3.Item", "DIAMOND");
            config.set("PickaxesOP.3.Price", 5);
            config.set("PickaxesOP.3.Amount", 1);
            config.set("PickaxesOP.3.enchant", "DIG_SPEED");
            config.set("PickaxesOP.3.level", 4);

            plugin.saveConfig();

        }
    }

    public void generateConfigPotionsOP() {
        // Writes the OP potion list with the same three enchant integers as Potions. Only the
        // prices change.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("PotionsOP.")) {
            config.set("PotionsOP", "");

            // POTION GOLD SPEED
            config.set("PotionsOP.0.Material", "POTION");
            config.set("PotionsOP.0.Item", "GOLD_INGOT");
            // Prices drop to 2, 5 and 15 from 7, 15 and 32 in the normal Potions section.
            config.set("PotionsOP.0.Price", 2);
            config.set("PotionsOP.0.Amount", 1);
            config.set("PotionsOP.0.enchant", 8194);
            config.set("PotionsOP.0.level", 1);

            // POTION DIAMOND
            config.set("PotionsOP.1.Material", "POTION");
            config.set("PotionsOP.1.Item", "DIAMOND");
            config.set("PotionsOP.1.Price", 5);
            config.set("PotionsOP.1.Amount", 1);
            config.set("PotionsOP.1.enchant", 8201);
            config.set("PotionsOP.1.level", 1);

            // POTION DIAMOND E
            config.set("PotionsOP.2.Material", "POTION");
            config.set("PotionsOP.2.Item", "DIAMOND");
            config.set("PotionsOP.2.Price", 15);
            config.set("PotionsOP.2.Amount", 1);
            config.set("PotionsOP.2.enchant", 8206);
            config.set("PotionsOP.2.level", 1);
            plugin.saveConfig();

        }

    }

    ///////////////////////////// METODOS QUE GENERAN LOS ARCHIVOS .YML ////////////////////////////////////
    public void generateYML_kits() {

        // Works on the separate kits file obtained from getFileKits, not on the main config, and
        // saves it with saveKits.
        final FileConfiguration config = plugin.getFileKits();

        // Same root-only guard as the config sections. Editing individual kits in the file never
        // causes these defaults to be written again.
        if (!config.contains("kits.")) {
            config.set("kits", "");
            // ------------------------  PICKAXE ------------------------ //
            config.set("kits.0.item_id", 274);
            config.set("kits.0.amount", 1);
            config.set("kits.0.enchant", 0);
            config.set("kits.0.level", 0);
            // The ranks value is a single comma-separated string. Every name in it matches a
            // ranks_name written by generateYML_Rangos, and the list for each kit gets shorter as
            // the kit gets more valuable.
            config.set("kits.0.ranks", "vip,vipplus,mvp,mvpplus,helper,mod,admin,owner");
            config.set("kits.0.name", "PICKAXE KIT");
            config.set("kits.0.surname", "A miner's pickaxe");

            // ------------------------  IRON 10 ------------------------ //
            config.set("kits.1.item_id", 265);
            config.set("kits.1.amount", 10);
            config.set("kits.1.enchant", 0);
            config.set("kits.1.level", 0);
            config.set("kits.1.ranks", "vipplus,mvp,mvpplus,helper,mod,admin,owner");
            config.set("kits.1.name", "IRON KIT");
            config.set("kits.1.surname", "10 iron ingots to beginning");

            // ------------------------  STONE SWORD ------------------------ //
            config.set("kits.2.item_id", 272);
            config.set("kits.2.amount", 1);
            config.set("kits.2.enchant", 0);
            config.set("kits.2.level", 0);
            config.set("kits.2.ranks", "mvp,mvpplus,helper,mod,admin,owner");
            config.set("kits.2.name", "STONE SWORD KIT");
            config.set("kits.2.surname", "Defend yourself from your enemies");

            // ------------------------  STONE ENCHANTED SWORD ------------------------ //
            config.set("kits.3.item_id", 272);
            config.set("kits.3.amount", 1);
            // Kit 3 repeats kit 2's item_id with a named enchantment at level 1, and is limited to
            // a smaller rank list.
            config.set("kits.3.enchant", "DAMAGE_ALL");
            config.set("kits.3.level", 1);
            config.set("kits.3.ranks", "mvpplus,helper,mod,admin,owner");
            config.set("kits.3.name", "STONE ENCHANTED SWORD KIT");
            config.set("kits.3.surname", "A special sword");

            // ------------------------  GOLDEN APPLE ------------------------ //
            config.set("kits.4.item_id", 322);
            config.set("kits.4.amount", 2);
            config.set("kits.4.enchant", 0);
            config.set("kits.4.level", 0);
            config.set("kits.4.ranks", "mvp,mvpplus,helper,mod,admin,owner");
            config.set("kits.4.name", "GOLDEN APPLE KIT");
            config.set("kits.4.surname", "Apples with powers");

            // ------------------------  POTION SPEED ------------------------ //
            config.set("kits.5.item_id", 373);
            config.set("kits.5.amount", 1);
            // As in the potion shops, enchant holds an integer here instead of a name.
            config.set("kits.5.enchant", 8194);
            config.set("kits.5.level", 1);
            config.set("kits.5.ranks", "mvpplus,helper,mod,admin,owner");
            config.set("kits.5.name", "POTION SPEED KIT");
            config.set("kits.5.surname", "More speed to defeat enemies");

            // Only the kits file is written here, never the main config.
            plugin.saveKits();
        }
    }

////////////////////////////  METODOS QUE GENERAN LOS RANGOS EN LA CONFIG /////////////////////////////
    public void generateYML_RangosModoVanish() {
        // Seeds the list of ranks allowed to use vanish. It is one comma-separated string under a
        // single top-level key.
        final FileConfiguration config = plugin.getConfig();

        // The key is checked without a trailing separator because it holds a plain value, not a
        // section. Any existing value, even an empty string, blocks the default.
        if (!config.contains("ranksEnableVanish")) {
            // The names match ranks_name values from generateYML_Rangos. The same four staff ranks
            // appear in the spy, mute, AC and global lists.
            config.set("ranksEnableVanish", "helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_EnableFly() {
        // Seeds the fly rank list. It adds mvp and mvpplus to the four staff ranks, the same six
        // names used for the SelectOpGame and SelectTime lists.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableFly")) {
            config.set("ranksEnableFly", "mvp,mvpplus,helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_EnableSpy() {
        // Seeds the spy rank list with the four staff ranks only.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableSpy")) {
            config.set("ranksEnableSpy", "helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_RangosModoSelectOpGame() {
        // Seeds the rank list for SelectOpGame. It holds the same six names as the fly list, but
        // is stored under its own key and is guarded separately.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableSelectOpGame")) {
            config.set("ranksEnableSelectOpGame", "mvp,mvpplus,helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_RangosModoSelectTime() {
        // Seeds the rank list for SelectTime. It holds the same six names as the fly list, stored
        // and guarded under its own key.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableSelectTime")) {
            config.set("ranksEnableSelectTime", "mvp,mvpplus,helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_EnableMute() {
        // Seeds the mute rank list with the four staff ranks. It is guarded on its own key like
        // the other rank lists.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableMute")) {
            config.set("ranksEnableMute", "helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_EnableAC() {
        // Seeds the rank list for AC with the four staff ranks. It is a single string under its
        // own key.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableAC")) {
            config.set("ranksEnableAC", "helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_EnableGlobal() {
        // Seeds the rank list for Global with the four staff ranks, guarded on its own key.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranksEnableGlobal")) {
            config.set("ranksEnableGlobal", "helper,mod,admin,owner");
            plugin.saveConfig();
        }
    }

    public void generateYML_Rangos() {

        // Writes the rank table: ten numbered entries, each pairing a ranks_name with a display
        // tag. The names here are the vocabulary used by every comma-separated rank list in this
        // class.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("ranks.")) {
            // The index order runs from owner at 0 down to default at 9. Code that depends on rank
            // order would rely on these indices, not on the names.
            config.set("ranks", "");
            // ------------------------  OWNER ------------------------ //
            config.set("ranks.0.ranks_name", "owner");
            // Tags are stored as raw text with ampersand-prefixed formatting codes. Nothing here
            // converts them.
            config.set("ranks.0.tag", "&c[OWNER]&f");
            //  ------------------------  ADMIN  ------------------------ //
            config.set("ranks.1.ranks_name", "admin");
            config.set("ranks.1.tag", "&2[ADMIN]&f");
            // ------------------------  MOD  ------------------------ //
            config.set("ranks.2.ranks_name", "mod");
            config.set("ranks.2.tag", "&5[MOD]&f");
            // ------------------------  HELPER  ------------------------ //
            config.set("ranks.3.ranks_name", "helper");
            config.set("ranks.3.tag", "&9[HELPER]&f");
            // ------------------------  YOUTUBE  ------------------------ //
            config.set("ranks.4.ranks_name", "youtube");
            // youtube is defined as a rank, but none of the default kit or permission lists above
            // include it.
            config.set("ranks.4.tag", "&0[&fYOU&cTUBE&0]&f");
            // ------------------------  MVP++  ------------------------ //
            config.set("ranks.5.ranks_name", "mvpplus");
            config.set("ranks.5.tag", "&6[MVP&c++&6]&f");
            // ------------------------  MVP  ------------------------ //
            config.set("ranks.6.ranks_name", "mvp");
            config.set("ranks.6.tag", "&b[MVP]&f");
            // ------------------------  VIP+  ------------------------ //
            config.set("ranks.7.ranks_name", "vipplus");
            config.set("ranks.7.tag", "&a[VIP&6+&a]&f");
            // ------------------------  VIP  ------------------------ //
            config.set("ranks.8.ranks_name", "vip");
            config.set("ranks.8.tag", "&a[VIP]&f");
            // ------------------------  DEFAULT  ------------------------ //
            config.set("ranks.9.ranks_name", "default");
            // The default rank's tag holds only a formatting code with no bracketed label, so
            // players of this rank get no visible prefix.
            config.set("ranks.9.tag", "&7");

            // Writes the main config that now contains the rank table.
            plugin.saveConfig();

            // Also writes the kits file, even though this method changes only the main config.
            plugin.saveKits();
        }

    }

    public void generatYML_enableSQL() {
        // Seeds the SQL connection and column-name settings, all empty except the switch. The
        // values are meant to be filled in by hand before the switch is turned on.
        final FileConfiguration config = plugin.getConfig();

        if (!config.contains("SQL.")) {
            config.set("SQL", "");
            // The switch is stored as the string "false", not a YAML boolean. A reader that
            // compares text, like enableTabList does, would see "false".
            config.set("SQL.enable", "false");
            // Host and port are empty strings, and port is stored as text rather than a number.
            config.set("SQL.host", "");
            config.set("SQL.port", "");
            config.set("SQL.user", "");
            config.set("SQL.password", "");
            config.set("SQL.nameBD", "");
            config.set("SQL.nameBD", "");

            // The player-table settings: a table name and the name of its UUID column. The player
            // column names follow.
            config.set("SQL.nameTablePlayers", "");
            config.set("SQL.nameColUUIDTablePlayers", "");

            // Column names for the player statistics. Each is an empty string until configured.
            config.set("SQL.nameColNames", "");
            config.set("SQL.nameColGames", "");
            config.set("SQL.nameColDeaths", "");
            config.set("SQL.nameColWins", "");
            config.set("SQL.nameColKills", "");
            config.set("SQL.nameColWins", "");
            config.set("SQL.nameColEggsBroken", "");

            // The rank-table settings: table name, UUID column, name, duration, start and end
            // date, and the rank column.
            config.set("SQL.nameTableRanks", "");
            config.set("SQL.nameColUUIDTableRanks", "");
            config.set("SQL.nameColNamesRanks", "");
            config.set("SQL.nameColDuration", "");
            config.set("SQL.nameColDateInit", "");
            config.set("SQL.nameColDateEnd", "");
            config.set("SQL.nameColRank", "");

            // Saved only when the SQL root was absent, so credentials already filled in are never
            // overwritten with blanks.
            plugin.saveConfig();
        }

    }

}
