/*
 * Loads shop entries from the plugin configuration into an in-memory catalog and builds the chest
 * menus players click through: shop categories, team, map, kit and vote selectors, and a generator
 * upgrade screen. readPrices and readPricesOP turn each numbered config entry into an Elementos
 * object, keyed by section name plus key. Every category menu later scans that same map, keeps the
 * elements whose type string matches, and places each one at slot 9 plus its index. buyItem looks
 * an entry up by the same id, takes the currency with remove and hands the goods over with
 * darItem, which dyes leather armor through parseColor using the buyer's team color. The readers
 * must run before any menu or purchase, because the menus and buyItem only see what has already
 * been loaded into elementos.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Holds the loaded catalog plus the state used by the purchase loop and the map menu. The two
 * purchase flags and the slot counter are instance fields, so every caller of the same instance
 * shares them.
 */
public class Inventario {

    /**
     * Catalog of shop entries, keyed by section name followed by the config key with no separator.
     * For example, section Swords with key 2 gives the id "Swords2". Both readPrices and
     * readPricesOP write here, and the menus tell the entries apart only through each element's
     * type string.
     */
    public Map<String, Elementos> elementos;
    public Map<String, Elementos> elementosOP;
    /**
     * Slot counter for openInvetarioSelectMap. A lambda may capture only effectively final locals,
     * so the running slot number lives in this field. That method resets it to 0 before each use.
     */
    private int indice = 0;
    /**
     * Plugin handle that gives access to the config file and to the arena, generator, kit and rank
     * managers used below.
     */
    private Zaldelix plugin;

    /**
     * Only creates the empty maps. Nothing is loaded until readPrices or readPricesOP is called,
     * so menus opened before that show only the category buttons.
     */
    public Inventario(Zaldelix plugin)
    {
        this.plugin=plugin;
        this.elementos =  new HashMap<String, Elementos>();
        this.elementosOP = new HashMap<String, Elementos>();
    }

    /**
     * Reads eight normal sections in this order: Blocks, Armors, Bows, Pickaxes, Swords, Potions,
     * Food, Miscellaneous. A section is skipped when config.contains reports no such path, so a
     * config holding only some categories still loads. Calling this again replaces entries that
     * have the same id rather than duplicating them, since HashMap.put overwrites.
     */
    public void readPrices()
    {
        FileConfiguration config = plugin.getConfig();

        if(config.contains("Blocks."))
        {
            // getKeys(false) lists only the direct children of the section, which are the numbered
            // entries, not their Material, Item or other fields nested one level deeper.
            for (String key : config.getConfigurationSection("Blocks").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Blocks."+key.concat(".")+".Material");
                // All six fields are read as strings and the numeric ones are parsed further down.
                // getString returns null for a path that is not present, so an absent field
                // arrives here as null.
                String moneda = config.getString("Blocks."+key.concat(".")+".Item");
                String amount = config.getString("Blocks."+key.concat(".")+".Amount");
                String precio = config.getString("Blocks."+key.concat(".")+".Price");
                String encantamiento =config.getString("Blocks."+key.concat(".")+".enchant");
                String level =config.getString("Blocks."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                // matchMaterial returns null for a name it does not recognise. The element is
                // still built and stored with that null material.
                Material m2 = Material.matchMaterial(moneda);
                // The id is the section name joined directly to the key. For example, "Blocks" +
                // "4" gives "Blocks4". buyItem, getPrice, getAmount and getElementoMoneda all
                // expect exactly this form.
                String idItem ="Blocks".concat(key);

                // The key, Price and Amount go through Integer.valueOf and level through parseInt.
                // A non-integer key, or a missing or non-numeric Price, Amount or level, throws
                // NumberFormatException and stops the whole load. The entries read before that
                // point stay in the map. The section name is passed as the type that the Blocks
                // menu filters on.
                Elementos ele = new Elementos(idItem,"Blocks",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento,Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // Same steps as the Blocks loop. These entries get type "Armors", which
        // openInventarioArmors filters on and which darItem checks before dyeing leather pieces.
        if(config.contains("Armors."))
        {
            for (String key : config.getConfigurationSection("Armors").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Armors."+key.concat(".")+".Material");
                String moneda = config.getString("Armors."+key.concat(".")+".Item");
                String amount = config.getString("Armors."+key.concat(".")+".Amount");
                String precio = config.getString("Armors."+key.concat(".")+".Price");
                String encantamiento =config.getString("Armors."+key.concat(".")+".enchant");
                String level =config.getString("Armors."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Armors".concat(key);

                // An Armors entry with the same key as a Blocks entry does not clash, because the
                // section name prefix differs ("Armors3" against "Blocks3").
                Elementos ele = new Elementos(idItem,"Armors",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento,Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // Same steps again for Bows. The type "Bows" is what openInventarioBows selects.
        if(config.contains("Bows."))
        {
            for (String key : config.getConfigurationSection("Bows").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Bows."+key.concat(".")+".Material");
                String moneda = config.getString("Bows."+key.concat(".")+".Item");
                String amount = config.getString("Bows."+key.concat(".")+".Amount");
                String precio = config.getString("Bows."+key.concat(".")+".Price");
                String encantamiento =config.getString("Bows."+key.concat(".")+".enchant");
                String level =config.getString("Bows."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Bows".concat(key);

                Elementos ele = new Elementos(idItem,"Bows",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento,Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // Pickaxes entries, listed later by openInventarioPicaxes under type "Pickaxes".
        if(config.contains("Pickaxes."))
        {
            for (String key : config.getConfigurationSection("Pickaxes").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Pickaxes."+key.concat(".")+".Material");
                String moneda = config.getString("Pickaxes."+key.concat(".")+".Item");
                String amount = config.getString("Pickaxes."+key.concat(".")+".Amount");
                String precio = config.getString("Pickaxes."+key.concat(".")+".Price");
                String encantamiento =config.getString("Pickaxes."+key.concat(".")+".enchant");
                String level =config.getString("Pickaxes."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Pickaxes".concat(key);

                Elementos ele = new Elementos(idItem,"Pickaxes",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level) );
                elementos.put(idItem, ele);

            }
        }
        // Swords entries, listed by openInventarioSwords under type "Swords".
        if(config.contains("Swords."))
        {
            for (String key : config.getConfigurationSection("Swords").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Swords."+key.concat(".")+".Material");
                String moneda = config.getString("Swords."+key.concat(".")+".Item");
                String amount = config.getString("Swords."+key.concat(".")+".Amount");
                String precio = config.getString("Swords."+key.concat(".")+".Price");
                String encantamiento =config.getString("Swords."+key.concat(".")+".enchant");
                String level =config.getString("Swords."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Swords".concat(key);

                Elementos ele = new Elementos(idItem,"Swords",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // Potions entries. openInventarioPotions reads their enchant field with the
        // isNumeric-first branch rather than the "0"-first branch.
        if(config.contains("Potions."))
        {
            for (String key : config.getConfigurationSection("Potions").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Potions."+key.concat(".")+".Material");
                String moneda = config.getString("Potions."+key.concat(".")+".Item");
                String amount = config.getString("Potions."+key.concat(".")+".Amount");
                String precio = config.getString("Potions."+key.concat(".")+".Price");
                String encantamiento =config.getString("Potions."+key.concat(".")+".enchant");
                String level =config.getString("Potions."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Potions".concat(key);

                Elementos ele = new Elementos(idItem,"Potions",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // Food entries. openInventarioFood handles their enchant field the same way as the Potions
        // menu.
        if(config.contains("Food."))
        {
            for (String key : config.getConfigurationSection("Food").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Food."+key.concat(".")+".Material");
                String moneda = config.getString("Food."+key.concat(".")+".Item");
                String amount = config.getString("Food."+key.concat(".")+".Amount");
                String precio = config.getString("Food."+key.concat(".")+".Price");
                String encantamiento =config.getString("Food."+key.concat(".")+".enchant");
                String level =config.getString("Food."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Food".concat(key);

                Elementos ele = new Elementos(idItem,"Food",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // Last normal section read. Its entries are shown by openInventarioMiscellaneus under type
        // "Miscellaneous".
        if(config.contains("Miscellaneous."))
        {
            for (String key : config.getConfigurationSection("Miscellaneous").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("Miscellaneous."+key.concat(".")+".Material");
                String moneda = config.getString("Miscellaneous."+key.concat(".")+".Item");
                String amount = config.getString("Miscellaneous."+key.concat(".")+".Amount");
                String precio = config.getString("Miscellaneous."+key.concat(".")+".Price");
                String encantamiento =config.getString("Miscellaneous."+key.concat(".")+".enchant");
                String level =config.getString("Miscellaneous."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="Miscellaneous".concat(key);

                Elementos ele = new Elementos(idItem,"Miscellaneous",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
    }

    /**
     * Same parsing as readPrices for the eight sections whose names end in OP. Results go into the
     * same elementos map, and both the ids and the type strings keep the OP suffix (for example
     * "SwordsOP2"). That suffix keeps them apart from the normal entries and lets the OP menus
     * pick them out. Keys must parse as integers, so an OP id can never equal a normal id.
     */
    public void readPricesOP()
    {
        FileConfiguration config = plugin.getConfig();

        if(config.contains("BlocksOP."))
        {
            for (String key : config.getConfigurationSection("BlocksOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("BlocksOP."+key.concat(".")+".Material");
                String moneda = config.getString("BlocksOP."+key.concat(".")+".Item");
                String amount = config.getString("BlocksOP."+key.concat(".")+".Amount");
                String precio = config.getString("BlocksOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("BlocksOP."+key.concat(".")+".enchant");
                String level =config.getString("BlocksOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                // "BlocksOP" + key, for example "BlocksOP1". The *OP menus and buyItem use this id
                // unchanged.
                String idItem ="BlocksOP".concat(key);

                Elementos ele = new Elementos(idItem,"BlocksOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento,Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // ArmorsOP entries. darItem dyes leather pieces for this type as well as for plain
        // "Armors".
        if(config.contains("ArmorsOP."))
        {
            for (String key : config.getConfigurationSection("ArmorsOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("ArmorsOP."+key.concat(".")+".Material");
                String moneda = config.getString("ArmorsOP."+key.concat(".")+".Item");
                String amount = config.getString("ArmorsOP."+key.concat(".")+".Amount");
                String precio = config.getString("ArmorsOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("ArmorsOP."+key.concat(".")+".enchant");
                String level =config.getString("ArmorsOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="ArmorsOP".concat(key);

                Elementos ele = new Elementos(idItem,"ArmorsOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento,Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // BowsOP entries, shown only by openInventarioBowsOP.
        if(config.contains("BowsOP."))
        {
            for (String key : config.getConfigurationSection("BowsOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("BowsOP."+key.concat(".")+".Material");
                String moneda = config.getString("BowsOP."+key.concat(".")+".Item");
                String amount = config.getString("BowsOP."+key.concat(".")+".Amount");
                String precio = config.getString("BowsOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("BowsOP."+key.concat(".")+".enchant");
                String level =config.getString("BowsOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="BowsOP".concat(key);

                Elementos ele = new Elementos(idItem,"BowsOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento,Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // PickaxesOP entries, shown only by openInventarioPicaxesOP.
        if(config.contains("PickaxesOP."))
        {
            for (String key : config.getConfigurationSection("PickaxesOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("PickaxesOP."+key.concat(".")+".Material");
                String moneda = config.getString("PickaxesOP."+key.concat(".")+".Item");
                String amount = config.getString("PickaxesOP."+key.concat(".")+".Amount");
                String precio = config.getString("PickaxesOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("PickaxesOP."+key.concat(".")+".enchant");
                String level =config.getString("PickaxesOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="PickaxesOP".concat(key);

                Elementos ele = new Elementos(idItem,"PickaxesOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level) );
                elementos.put(idItem, ele);

            }
        }
        // SwordsOP entries, shown only by openInventarioSwordsOP.
        if(config.contains("SwordsOP."))
        {
            for (String key : config.getConfigurationSection("SwordsOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("SwordsOP."+key.concat(".")+".Material");
                String moneda = config.getString("SwordsOP."+key.concat(".")+".Item");
                String amount = config.getString("SwordsOP."+key.concat(".")+".Amount");
                String precio = config.getString("SwordsOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("SwordsOP."+key.concat(".")+".enchant");
                String level =config.getString("SwordsOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="SwordsOP".concat(key);

                Elementos ele = new Elementos(idItem,"SwordsOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // PotionsOP entries. openInventarioPotionsOP uses the isNumeric-first enchant branch for
        // them.
        if(config.contains("PotionsOP."))
        {
            for (String key : config.getConfigurationSection("PotionsOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("PotionsOP."+key.concat(".")+".Material");
                String moneda = config.getString("PotionsOP."+key.concat(".")+".Item");
                String amount = config.getString("PotionsOP."+key.concat(".")+".Amount");
                String precio = config.getString("PotionsOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("PotionsOP."+key.concat(".")+".enchant");
                String level =config.getString("PotionsOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="PotionsOP".concat(key);

                Elementos ele = new Elementos(idItem,"PotionsOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // FoodOP entries. openInventarioFoodOP also uses the isNumeric-first branch.
        if(config.contains("FoodOP."))
        {
            for (String key : config.getConfigurationSection("FoodOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("FoodOP."+key.concat(".")+".Material");
                String moneda = config.getString("FoodOP."+key.concat(".")+".Item");
                String amount = config.getString("FoodOP."+key.concat(".")+".Amount");
                String precio = config.getString("FoodOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("FoodOP."+key.concat(".")+".enchant");
                String level =config.getString("FoodOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="FoodOP".concat(key);

                Elementos ele = new Elementos(idItem,"FoodOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
        // MiscellaneousOP entries, the last section this reader handles.
        if(config.contains("MiscellaneousOP."))
        {
            for (String key : config.getConfigurationSection("MiscellaneousOP").getKeys(false))
            {
                //RECUPERO LOS DATOS DEL ELEMENTO DEL FICHERO CONFIG
                String material = config.getString("MiscellaneousOP."+key.concat(".")+".Material");
                String moneda = config.getString("MiscellaneousOP."+key.concat(".")+".Item");
                String amount = config.getString("MiscellaneousOP."+key.concat(".")+".Amount");
                String precio = config.getString("MiscellaneousOP."+key.concat(".")+".Price");
                String encantamiento =config.getString("MiscellaneousOP."+key.concat(".")+".enchant");
                String level =config.getString("MiscellaneousOP."+key.concat(".")+".level");

                //PASO DE TEXTO A MATERIALES
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);
                String idItem ="MiscellaneousOP".concat(key);

                Elementos ele = new Elementos(idItem,"MiscellaneousOP",Integer.valueOf(key),m1,m2,Integer.valueOf(precio),Integer.valueOf(amount),encantamiento, Integer.parseInt(level));
                elementos.put(idItem, ele);

            }
        }
    }

    /**
     * Attempts one purchase of the catalog entry elementoCompra for player p. Returns true only
     * when currency was taken and the goods were given. The player's world name must be a key of
     * the arena map and the player must belong to a team there, because the team color is read up
     * front for dyeing leather armor. Each failure sends a chat message and returns false: price
     * or amount of 0, no currency stack at all, or too little currency in total.
     */
    public boolean buyItem(Player p,String elementoCompra)
    {
        // The world name doubles as the arena key.
        String world = p.getWorld().getName();
        Arena arena = plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();

        //VARIABLES DEL ELEMENTO A COMPRAR
        //CREO EL ELEMENTO AL QUE LUEGO LE INSERTARE LOS ELEMENTOS A APLICAR PARA QUE SE MUESTRE
        //CREO EL ITEMMETA QUE USARE PARA MODIFICAR AL ELEMENTO CREADO ANTERIORMENTE (TABIEN ESTE YA LO CREO INICIALIZADO)
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        Material materialMoneda=null;
        Material itemCompra=null;

        Elementos elemento = elementos.get(elementoCompra);
        elemento.getNameItem();
        materialMoneda = elemento.getMoneda();
        itemCompra = elemento.getItemCompra();
        //ASIGNO EL ELEMENTO AL NUEVO ITEM Y EN CASO QUE TENGA ENCANTAMIENTO QUE SE LO ASIGNE
        if(!("0".equals(elemento.encantamiento)))
        {
            if(isNumeric(elemento.encantamiento))
            {
                item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
            }
            else {
                item = new ItemStack(itemCompra);
                meta = item.getItemMeta();
                meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                item.setItemMeta(meta);
            }

        }
        else{
            item=new ItemStack(itemCompra);
        }
        meta = item.getItemMeta();
        meta.setDisplayName(elemento.getNameItem());
        List<String> lore = new ArrayList<String>();
        meta.setLore(lore);

        item.setItemMeta(meta);
        lore.clear();


        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        if(elementos.containsKey(elementoCompra))
        {
            // A price or amount of 0 is treated as a broken shop entry. getPrice and getAmount
            // also return 0 for ids that are not loaded, so 0 stands for "not configured"
            // throughout this class.
            price = elementos.get(elementoCompra).getPrice();
            Material itemMoneda = elementos.get(elementoCompra).getMoneda();
            elementos.get(elementoCompra).getEnchant();
            elementos.get(elementoCompra).getLevelEnchant();

            if(price==0)
            {
                p.sendMessage("Error en la tienda. Consultar con el administrador");
                return false;
            }
            amount=elementos.get(elementoCompra).getAmount();
            if(amount==0)
            {
                p.sendMessage("Error en la tienda. Consultar con el administrador");
                return false;
            }
            // getContents returns an array of the slots in which empty slots are null, which is
            // why the loop skips null entries before reading a type.
            ItemStack inventario[] = p.getInventory().getContents();
            boolean comprado = false;
            for(int i =0;i<inventario.length;i++)
            {
                if(inventario[i]==null)continue;

                // The loop only needs to find one stack of the currency material. The real
                // affordability test is contains(material, price), which counts across all stacks.
                // For example, stacks of 3 and 5 against a price of 6 pass, since 3 + 5 = 8 ≥ 6.
                if(inventario[i].getType()==itemMoneda) {
                    if (!p.getInventory().contains(itemMoneda, price))
                    {
                        // While buyItemWhitControl is driving repeated purchases, running short of
                        // currency ends the loop quietly. compra is cleared, compraRealizada is
                        // set, and false is returned without the "You can't buy this item"
                        // message. Outside that loop the message is sent.
                        if(compra)
                        {
                            //cuando entra le digo que no es una compra
                            //cuando sale le digo que me quite el item anterior
                            //y que compre el item por orden de compra
                            compra =false;
                            compraRealizada=true;
                            return false;
                        }
                        p.sendMessage("You can't buy this item");
                        return false;
                    }
                    // Currency is removed before the goods are handed over. remove walks the
                    // stacks in slot order until price units have been taken.
                    Inventario.remove(p.getInventory(), itemMoneda, price);
                    // elemento.amount is the quantity given per purchase, not the number of
                    // purchases. color is the buyer's team color, used only if the entry is
                    // leather armor.
                    darItem(p.getInventory(),elemento,elemento.amount,color);
                    comprado=true;
                    // break ends the scan after one purchase, so each call buys at most once
                    // however many currency stacks the player carries.
                    break;
                }
            }
            // comprado stays false only when no slot held the currency material at all.
            if (comprado)return true;
            else
            {
                p.sendMessage("You can't buy this item");
                return false;
            }
        }
        else p.sendMessage("Error");

        return false;
    }
    /**
     * Set by buyItemWhitControl before its loop. buyItem reads it to decide whether a failed
     * payment stays silent.
     */
    boolean compra=false;
    /**
     * Set to true by buyItem when a controlled purchase loop stops for lack of currency.
     */
    boolean compraRealizada=false;
    /**
     * Keeps buying the same entry until a purchase fails. compra starts true and is then replaced
     * by each buyItem result, so each success (true) triggers another call and the first false
     * ends the loop. Worked example: price 4 with 10 currency units buys at 10 and at 6, then 2 <
     * 4 fails quietly, giving two purchases. A zero price or amount also returns false, so that
     * loop runs once.
     */
    public void buyItemWhitControl(Player p,String elementoCompra)
    {
        compra=true;
        while(compra) {
            compra=buyItem(p,elementoCompra);
        }

    }



    /**
     * Price of a loaded id, or 0 when elementos has no such key.
     */
    public int getPrice(String m)
    {
        Elementos ele2;
        if(elementos.containsKey(m))
        {
            ele2 = elementos.get(m);
            return ele2.precio;
        }
        return 0;
    }
    /**
     * Per-purchase quantity of a loaded id, or 0 when the id is unknown.
     */
    public int getAmount(String m)
    {
        Elementos ele2;
        if(elementos.containsKey(m))
        {
            ele2 = elementos.get(m);
            return ele2.amount;
        }
        return 0;
    }
    /**
     * Returns the element's item field for a loaded id, or null when the id is unknown.
     */
    public Material getElementoMoneda(String m)
    {
        Elementos ele2;
        if(elementos.containsKey(m))
        {
            ele2 = elementos.get(m);
            return ele2.item;
        }
        return null;
    }

    /**
     * Builds a 27-slot upgrade screen for the generator at loc. Slot 11 shows the generator's item
     * with its current level and interval. Slot 15 shows the cost of the next level, or a
     * max-level notice when no further upgrade is found. The generator manager supplies both
     * intervals and the upgrade cost, looked up by location and by material name plus next level.
     */
    public void openIncreaseGenerator(Player p, Location loc, ItemStack item, int level)
    {
        String nombre_inventario = null;
        // The block coordinates go into the title, comma-separated after the label. For example, a
        // gold generator at (10, 64, -3) gets a title ending in ",10,64,-3".
        String x = String.valueOf(loc.getBlockX());
        String y = String.valueOf(loc.getBlockY());
        String z = String.valueOf(loc.getBlockZ());
        // Only these three material names are recognised. Any other type sends "Error 404" and
        // leaves nombre_inventario null.
        switch (item.getType().name()){
            case "IRON_INGOT":
                //CUANDO DETECTA QUE ES UN GEN DE HIERRO LE ASIGNA EL NOMBRE GUARDANDO LA LOCALIZACION EN EL STRING
                nombre_inventario = ChatColor.translateAlternateColorCodes('&', "&6IRON GENERATOR &8,"+x+","+y+","+z);
                break;
            case "GOLD_INGOT":
                //CUANDO DETECTA QUE ES UN GEN DE ORO LE ASIGNA EL NOMBRE GUARDANDO LA LOCALIZACION EN EL STRING
                nombre_inventario = ChatColor.translateAlternateColorCodes('&', "&6GOLD GENERATOR &8,"+x+","+y+","+z);
                break;
            case "DIAMOND":
                //CUANDO DETECTA QUE ES UN GEN DE DIAMANTE LE ASIGNA EL NOMBRE GUARDANDO LA LOCALIZACION EN EL STRING
                nombre_inventario = ChatColor.translateAlternateColorCodes('&', "&6DIAMOND &8,"+x+","+y+","+z);
                break;
            default:
                p.sendMessage("Error 404");
        }
        //CREO UN INVENTARIO CON EL NOMBRE TIPO item.NOMBRE y x,y,z de la localizacion
        Inventory inv = Bukkit.createInventory(null, 27, nombre_inventario);
        ItemMeta meta = item.getItemMeta();
        String levelText;
        // Level 0 is shown as "Desactivated" instead of a number. The next level is still level +
        // 1, so level 0 looks up upgrade 1.
        if(level==0)
        {
            levelText = "Desactivated";
        }else
            levelText = String.valueOf(level);
        String nextLevelText = String.valueOf(level+1);
        // Both interval strings come from the generator manager, keyed by the same location, so
        // loc must be a registered generator position.
        String nextTime = plugin.getAdminGens().getNexTimGenerator(loc);
        String actualTime = plugin.getAdminGens().getActualTimeGenerator(loc);


        //CREO UN ELEMENTO CON EL NOMBRE COLOR #INTERVALO AL INICIO
        meta = item.getItemMeta();
        // The name is the raw material enum name plus levelText. For example, IRON_INGOT at level
        // 2 reads "IRON_INGOT  2" after the color codes.
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5"+item.getType().name()+"&6 "+" "+levelText));
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', " "));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Actual interval: &2"+actualTime));
        meta.setLore(lore);
        item.setItemMeta(meta);

        inv.setItem(11, item);
        lore.clear();
        // The upgrade id is material name plus next level with no separator, so a level-1 iron
        // generator looks up "IRON_INGOT2".
        String id_upgrade = item.getType().name().concat(nextLevelText);
        int id_mat=plugin.getAdminGens().getIdMaterialUpgrades(id_upgrade);
        int amount_up = plugin.getAdminGens().getAmountUpgrades(id_upgrade);
        // The stack size mirrors the current level, and Math.max keeps it at least 1. Levels 0 and
        // 1 both give a stack of 1; level 3 gives 3.
        item = new ItemStack(384,Math.max(level,1),(short)0);
        meta = item.getItemMeta();
        // This stack is built only to read its material name for the cost line.
        ItemStack itemmoneda = new ItemStack(id_mat);
        //SI NO ENCUENTRA MAS UPGRADES PONE EL NIVEL MAXIMO DE GENERADOR
        if(id_mat!=0) {
            // For example, amount_up 8 reads "Need 8 <material name> for upgrade", and the lore
            // adds the next interval from getNexTimGenerator.
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Need &4" + amount_up + "&3 " + itemmoneda.getType().name() + "&5 for upgrade"));
            lore = new ArrayList<String>();
            lore.add(ChatColor.translateAlternateColorCodes('&', " "));
            lore.add(ChatColor.translateAlternateColorCodes('&', " "));
            lore.add(ChatColor.translateAlternateColorCodes('&', "&4Upgrade to: &2" + nextTime));
        }
        else {
            // The max-level wording is fixed text containing the number 3. It does not read the
            // actual level.
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Level Generator is 3"));
            lore = new ArrayList<String>();
            lore.add(ChatColor.translateAlternateColorCodes('&', ""));
            lore.add(ChatColor.translateAlternateColorCodes('&', " "));
            lore.add(ChatColor.translateAlternateColorCodes('&', "&4 3 is the highest level "));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);

        inv.setItem(15, item);
        p.openInventory(inv);
    }

    /**
     * Replaces the player's own inventory with four lobby items: the team selector in hotbar slot
     * 0, kits in 2, game options in 4 and exit in 8. clear() runs first, so anything the player
     * carried is gone before these are set.
     */
    public void preInventarioSelectTeam(Player p)
    {
        p.getInventory().clear();

        ItemStack item = new ItemStack(399);
        ItemMeta meta = item.getItemMeta();
        // The names carry section-sign color codes directly rather than going through
        // translateAlternateColorCodes.
        meta.setDisplayName("§2Select team");
        item.setItemMeta(meta);

        p.getInventory().setItem(0,item);

        item = new ItemStack(341);
        meta = item.getItemMeta();
        meta.setDisplayName("§4Exit");
        item.setItemMeta(meta);

        p.getInventory().setItem(8,item);

        item = new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("§4Kits");
        item.setItemMeta(meta);

        p.getInventory().setItem(2,item);

        item = new ItemStack(347);
        meta = item.getItemMeta();
        meta.setDisplayName("§4Game Options");
        item.setItemMeta(meta);

        p.getInventory().setItem(4,item);

        Inventory inv = p.getInventory();

        // The player's own inventory is opened and then closed straight away in the same call, so
        // no screen is left open afterwards.
        p.openInventory(inv);
        p.closeInventory();
    }
    /**
     * Lists every team of the arena as a dyed leather chestplate, at slot e.numero. The size
     * formula (equipos/9)*9+9 rounds down to whole rows and adds one row. For example, 4 teams
     * give 9 slots, 9 teams give 18 and 12 teams give 18. Team numbers must therefore stay below
     * that size.
     */
    public void openInvetarioSelecTeam(Player p,Arena arena)
    {
        int equipos = arena.getAmountTeamsInArena();
        int tamInventory = (equipos/9)*9+9;
        Inventory inv = Bukkit.createInventory(null,tamInventory, ChatColor.translateAlternateColorCodes('&',"&2SELECT TEAM"));

        //Creo un item para despues a cada nuevo velor del HashMap le aplico ese mismo item y lo voy creando sin la necesidad de crearlo en cada uno de los valores
        ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
        List<String> lore = new ArrayList<String>();
        // One ItemStack and one LeatherArmorMeta are created before the loop and reused for every
        // team. Each pass overwrites color, name and lore before placing the stack.
        LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();

        arena.equipos.forEach((index,valor)->{
            // The team is fetched again by key instead of using valor; both refer to the same map
            // entry.
            Equipo e = arena.equipos.get(index);
            String color = e.getColorEquipo();
            //asigno a la armadura el color del equipo y creo el itemmeta
            lam.setColor(parseColor(color));
            item.setItemMeta(lam);
            ItemMeta meta = item.getItemMeta();
            //a la meta le asigno un titulo segun el equipo al que pertenecca
            meta.setDisplayName(ChatColor.valueOf(color)+"TEAM "+color);
            //aviso de la cantidad de jugadores me indica esto
            lore.clear();
            // The first lore line shows the team's maximum player count, not how many players are
            // in it.
            lore.add(ChatColor.translateAlternateColorCodes('&', "Players for team= "+e.getMaxPlayersEquipo()));
            for(int j=0;j<e.players.size();j++)
            {
                //le voy imprimiendo los jugadores del Equipo con su color
                Jugador player = e.players.get(j);
                // Null slots in the team's player list are skipped, so the lore lists only real
                // players, each in the team color.
                if(player!=null)lore.add(ChatColor.valueOf(color)+player.getNombreJugador());
            }
            //si el equipo es central le agrego un encantamiento al item para que se distinga en el inventario
            if(e.isCentralTeam())
            {
                // The enchantment level 0 is below the normal minimum, which is why the
                // restriction-ignoring flag true is passed. Only central teams get it.
                meta.addEnchant(Enchantment.DAMAGE_ALL, 0, true);
            }
            // HIDE_ENCHANTS is applied to every team's item, so the tooltip never shows the
            // enchantment line, only the glint on central teams.
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(e.numero, item);
        });
        p.openInventory(inv);
    }
    /**
     * Lists every arena in the arena manager, one per slot starting at 0, in the map's iteration
     * order. The menu is sized with the same row formula as the team menu. For example, 3 arenas
     * give a 9-slot menu filled at slots 0, 1 and 2.
     */
    public void openInvetarioSelectMap(Player p)
    {
        int amountArenas = plugin.adminArenas.arenas.size();
        int tamInventory = (amountArenas/9)*9+9;
        Inventory inv = Bukkit.createInventory(null,tamInventory, ChatColor.translateAlternateColorCodes('&',"&2SELECT MAP"));

        //Creo un item para despues a cada nuevo velor del HashMap le aplico ese mismo item y lo voy creando sin la necesidad de crearlo en cada uno de los valores
        ItemStack item = new ItemStack(381);
        List<String> lore = new ArrayList<String>();
        // Reset before the loop; otherwise a second opening would start where the previous one
        // stopped.
        indice=0;
        plugin.adminArenas.arenas.forEach((index,valor)->{
            Arena a = plugin.adminArenas.arenas.get(index);
            String nameArena = a.getArena();


            // The same stack is reused, so each arena's name and lore replace the previous ones
            // before the stack is placed.
            ItemMeta meta = item.getItemMeta();
            //a la meta le asigno como titulo el nombre de la arena
            meta.setDisplayName(ChatColor.WHITE +nameArena);
            //aviso de la cantidad de jugadores me indica esto
            lore.clear();
            // Shows the arena's maximum player count from getCantidaMaximaJugadores.
            lore.add(ChatColor.translateAlternateColorCodes('&', "Players= "+a.getCantidaMaximaJugadores()));
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(indice, item);
            indice++;
        });
        p.openInventory(inv);
    }
    /**
     * Builds one stack per kit from the kit manager and puts it at the slot given by the kit's map
     * key. Kit keys must therefore convert to integers below the menu size, which uses the same
     * row formula as the other selectors.
     */
    public void openInvetarioSelectKit(Player p)
    {
        int amountKits= plugin.getAdministradorDeKits().kitsMap.size();
        int tamInventory = (amountKits/9)*9+9;
        Inventory inv=Bukkit.createInventory(null,tamInventory,ChatColor.translateAlternateColorCodes('&',"&2SELECT KIT"));

        plugin.getAdministradorDeKits().kitsMap.forEach((index,valor)->{
            Kits kit=plugin.getAdministradorDeKits().kitsMap.get(index);

            String encantamiento= kit.enchant;
            // A fresh stack and lore list are made for each kit, unlike the team and map menus,
            // which reuse one stack.
            ItemStack item = new ItemStack(kit.id_mat);
            List<String> lore = new ArrayList<>();
            ItemMeta meta = item.getItemMeta();
            meta=item.getItemMeta();
            // The title lists the ranks that kit.getRangosKit returns for this key; lore lines
            // hold the kit's name and surname.
            meta.setDisplayName("Kits for: "+kit.getRangosKit(index));
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&',"&3 "+kit.name));
            lore.add(ChatColor.translateAlternateColorCodes('&',"&5 "+kit.surname));

            Integer level = kit.level;

            // A non-numeric enchant value is an enchantment name added at kit.level. A non-zero
            // number replaces the stack with one carrying that data value, and "0" leaves the
            // stack plain. In the numeric case meta was read from the first stack, so the
            // setItemMeta call below carries the name and lore onto the replacement.
            if(!isNumeric(encantamiento)) {
                meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
            }
            else if(Integer.valueOf(encantamiento)!=0)
            {
                int valorEnc = Integer.valueOf(encantamiento);
                item = new ItemStack(kit.id_mat,1, (short) valorEnc);
            }

            meta.setLore(lore);
            item.setItemMeta(meta);

            // The map key is converted to the slot number, so two kits can only share a slot if
            // their keys convert to the same integer.
            inv.setItem(Integer.valueOf(index),item);
        });
        p.openInventory(inv);
    }

    /**
     * True only for strings Integer.parseInt accepts, such as "0", "-3" or "+7". "3.5", "" and
     * null give false, because parseInt throws NumberFormatException for all of them. Callers use
     * a false result to treat the text as an enchantment name.
     */
    private static boolean isNumeric(String cadena) {
        try {
            Integer.parseInt(cadena);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }


    /**
     * Top-level shop: an 18-slot menu with category buttons in slots 0 to 7, in this order:
     * Blocks, Armors, Swords, Bows, Pickaxes, Food, Potions, Miscellaneous. Only display names and
     * lore are set; the buttons hold no price data.
     */
    public void openShop(Player p)
    {

        Inventory inv=Bukkit.createInventory(null, 18,ChatColor.translateAlternateColorCodes('&',"&2SHOP"));

        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        // lore is assigned a new list twice here; only the second list receives the text and is
        // passed to setLore.
        item=new ItemStack(307);
        lore = new ArrayList<String>();
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        p.openInventory(inv);
    }

    /**
     * Shows the Blocks category. Row 0 repeats the eight category buttons so the player can switch
     * categories. Each element whose type is exactly "Blocks" goes to slot 9 plus its index, and
     * with 27 slots only indexes 0 to 17 land in rows two and three.
     */
    public void openInventarioBlocks(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2BLOCKS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);
        lore.clear();

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        lore.clear();

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);
        lore.clear();

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);
        lore.clear();

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);
        lore.clear();

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);
        lore.clear();

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);
        lore.clear();

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // The match is exact, so "BlocksOP" entries never appear in this menu.
            if(elemento.tipo.equals("Blocks")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();

                // Enchant field rules: "0" means a plain stack, any other integer becomes the
                // stack's data value, and any other text is an enchantment name added at
                // elemento.level with level limits ignored.
                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        // shortValue keeps only the low 16 bits, so a configured value above 32767
                        // wraps. For example, 40000 becomes -25536.
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore=new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                // With amount 16, price 4 and currency IRON_INGOT, the line reads "16 <item name>
                // for 4 IRON_INGOT" in green and gold. The currency prints as its enum name.
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2"+ amount +" &6"+NombreitemAcomprar+" for &2"+price +" &6"+materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                // The slot is 9 plus the element's index. For example, index 0 is the first slot
                // of the second row and index 17 is the last slot of the menu.
                inv.setItem(9+elemento.index, item);
                lore.clear();
            }
            // openInventory sits inside the loop, so it runs once per catalog entry of any type,
            // with the menu as filled so far. If elementos is empty it is never called and the
            // player sees nothing.
            p.openInventory(inv);
        }
    }
    /**
     * Same layout as the Blocks menu, filtered on type "Food". Enchant handling tests isNumeric
     * first: text becomes an enchantment, a non-zero number a data value, and "0" keeps the plain
     * stack created just before the branch.
     */
    public void openInventarioFood(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2FOOD"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            if(elemento.tipo.equals("Food")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();

                itemCompra = elemento.getItemCompra();
                // A plain stack is created before the branch, so the "0" case needs no branch of
                // its own.
                item = new ItemStack(elemento.getItemCompra());

                if(!isNumeric(elemento.encantamiento)) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                }
                else if(Integer.valueOf(elemento.encantamiento)!=0)
                {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    item = new ItemStack(elemento.getItemCompra(),1, (short) valorEnc);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore=new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2"+ amount +" &6"+NombreitemAcomprar+" for &2"+price +" &6"+materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9+elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * Bows category, laid out like the Blocks menu and selecting elements whose type is "Bows".
     */
    public void openInventarioBows(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2BOWS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Only plain "Bows" elements. "BowsOP" entries live in the same map but are shown only
            // by openInventarioBowsOP.
            if(elemento.tipo.equals("Bows")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                // Same price line as the other categories: quantity and item name for price and
                // currency enum name.
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            // Called on every pass of the loop. With an empty elementos the player gets no screen.
            p.openInventory(inv);
        }
    }

    /**
     * Miscellaneous category, with the same layout and the "0"-first enchant rules as the Blocks
     * menu, filtered on "Miscellaneous".
     */
    public void openInventarioMiscellaneus(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2MISCELLANEOUS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/

        meta.setDisplayName("Blocks");
        List<String> lore= new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/



        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Exact match on "Miscellaneous", so "MiscellaneousOP" entries are left out.
            if(elemento.tipo.equals("Miscellaneous")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Index decides the slot. An index of 18 or more falls outside the 27-slot menu.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }

    /**
     * Potions category. Like the Food menu, it reads the enchant field with the isNumeric-first
     * branch, so potion variants configured as a number end up as the stack's data value.
     */
    public void openInventarioPotions(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2POTIONS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/

        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            if(elemento.tipo.equals("Potions")) {

                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                item = new ItemStack(elemento.getItemCompra());

                // Non-numeric text is taken as an enchantment name, applied at elemento.level.
                if(!isNumeric(elemento.encantamiento)) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                }
                else if(Integer.valueOf(elemento.encantamiento)!=0)
                {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    // The numeric value is cast straight to short, so it wraps the same way as
                    // shortValue above 32767.
                    item = new ItemStack(elemento.getItemCompra(),1, (short) valorEnc);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * Pickaxes category, built like the Blocks menu and filtered on "Pickaxes".
     */
    public void openInventarioPicaxes(Player p) {
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price = 0;
        int amount = 0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        /*=============================SHOP=======================*/

        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item = new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item = new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item = new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item = new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item = new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while (it.hasNext()) {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento = it.next();
            // Only type "Pickaxes". The OP entries have their own menu, openInventarioPicaxesOP.
            if (elemento.tipo.equals("Pickaxes")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Placement rule as in the other categories: slot 9 plus index, within the 27-slot
                // menu.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * Swords category, built like the Blocks menu and filtered on "Swords".
     */
    public void openInventarioSwords(Player p) {
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
        ItemStack item = new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price = 0;
        int amount = 0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;

        /*=============================SHOP=======================*/

        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item = new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item = new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item = new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item = new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item = new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while (it.hasNext()) {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento = it.next();
            // Exact match, so "SwordsOP" entries stay out of this menu.
            if (elemento.tipo.equals("Swords")) {

                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }

    }
    /**
     * Armors category. It needs the player's arena and team, like buyItem, because leather pieces
     * in the preview are dyed the viewer's team color. The player's world name must therefore be a
     * loaded arena and the player must be on a team in it.
     */
    public void openInventarioArmors(Player p)
    {
        String world = p.getWorld().getName();
        Arena arena = plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2ARMORS"));
        int price=0;
        int amount=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;
        String encantamiento=null;
        int level=0;

        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        lore = new ArrayList<String>();
        meta.setDisplayName("Bows");
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Only plain "Armors" elements are shown; "ArmorsOP" has its own menu.
            if(elemento.tipo.equals("Armors")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();
                itemCompra = elemento.getItemCompra();


                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }
                // The dye step checks elemento.item against the four leather pieces. The cast to
                // LeatherArmorMeta is valid only for those materials, which is why the check comes
                // first.
                if ((elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE) || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) ){
                    LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
                    lam.setColor(parseColor(color));
                    item.setItemMeta(lam);

                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                // Slot 9 plus index, as in every category menu.
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }

    /**
     * OP variant of the Blocks menu, with the same "&2BLOCKS" title and layout but filtered on
     * "BlocksOP". Only the contents distinguish the two screens.
     */
    public void openInventarioBlocksOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2BLOCKS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);
        lore.clear();

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        lore.clear();

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);
        lore.clear();

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);
        lore.clear();

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);
        lore.clear();

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);
        lore.clear();

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);
        lore.clear();

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/



        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Exact match on the OP type string; plain "Blocks" entries are not shown.
            if(elemento.tipo.equals("BlocksOP")) {

                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            // As in the normal menus, this opens once per catalog entry and never when the catalog
            // is empty.
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Food menu, with the same "&2FOOD" title and the isNumeric-first enchant
     * branch, filtered on "FoodOP".
     */
    public void openInventarioFoodOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2FOOD"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/
        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;

        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            if(elemento.tipo.equals("FoodOP")) {

                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();


                itemCompra = elemento.getItemCompra();
                item = new ItemStack(elemento.getItemCompra());

                // Text is an enchantment name; numeric text is handled in the else branch, where
                // "0" keeps the plain stack.
                if(!isNumeric(elemento.encantamiento)) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                }
                else if(Integer.valueOf(elemento.encantamiento)!=0)
                {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    item = new ItemStack(elemento.getItemCompra(),1, (short) valorEnc);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Bows menu, titled "&2BOWS" like the normal one and filtered on "BowsOP".
     */
    public void openInventarioBowsOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2BOWS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            if(elemento.tipo.equals("BowsOP")) {

                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                // "0"-first enchant rules, as in the normal Bows menu.
                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }


                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Miscellaneous menu, filtered on "MiscellaneousOP".
     */
    public void openInventarioMiscellaneusOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2MISCELLANEOUS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Exact match on "MiscellaneousOP".
            if(elemento.tipo.equals("MiscellaneousOP")) {

                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Potions menu, filtered on "PotionsOP" and using the isNumeric-first
     * enchant branch.
     */
    public void openInventarioPotionsOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2POTIONS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            if(elemento.tipo.equals("PotionsOP")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();
                item = new ItemStack(elemento.getItemCompra());

                // Non-numeric text means an enchantment name; a number other than 0 replaces the
                // stack with one carrying that data value.
                if(!isNumeric(elemento.encantamiento)) {
                    meta = item.getItemMeta();
                    meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                    item.setItemMeta(meta);
                }
                else if(Integer.valueOf(elemento.encantamiento)!=0)
                {
                    int valorEnc = Integer.valueOf(elemento.encantamiento);
                    item = new ItemStack(elemento.getItemCompra(),1, (short) valorEnc);
                }

                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Pickaxes menu, filtered on "PickaxesOP".
     */
    public void openInventarioPicaxesOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2PICKAXES"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Exact match on "PickaxesOP".
            if(elemento.tipo.equals("PickaxesOP")) {
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Swords menu, filtered on "SwordsOP".
     */
    public void openInventarioSwordsOP(Player p)
    {
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2SWORDS"));
        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        int price=0;
        int amount=0;
        String encantamiento=null;
        int level=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;

        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&',"Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Exact match on "SwordsOP".
            if (elemento.tipo.equals("SwordsOP")){
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }


                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }
    /**
     * OP variant of the Armors menu. It reads the viewer's team color first for the same reason,
     * so the player must be in an arena team.
     */
    public void openInventarioArmorsOP(Player p)
    {
        String world = p.getWorld().getName();
        Arena arena = plugin.getAdminArenas().arenas.get(world);
        Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
        String color = equipoPlayer.getColorEquipo();
        Inventory inv=Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',"&2ARMORS"));
        int price=0;
        int amount=0;
        String NombreitemAcomprar=null;
        Material materialMoneda=null;
        Material itemCompra=null;
        String encantamiento=null;
        int level=0;

        ItemStack item=new ItemStack(24);
        ItemMeta meta = item.getItemMeta();
        /*=============================SHOP=======================*/
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0,item);

        item=new ItemStack(307);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item=new ItemStack(272);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        item=new ItemStack(261);
        meta = item.getItemMeta();
        lore = new ArrayList<String>();
        meta.setDisplayName("Bows");
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        item=new ItemStack(278);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        item=new ItemStack(364);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item=new ItemStack(373);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item=new ItemStack(130);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);
        /*======================================================*/

        //Creo las variables usadas que volveran a ser utilizadas en una clase
        //IDEM con el elemento
        Elementos elemento;
        //recorro la lista de elementos con un iterador para luego ir consultando los items por los elementos del mirror
        Iterator<Elementos> it = elementos.values().iterator();
        while(it.hasNext())
        {
            //el item que saco los valores del mirror (ese valor es un elemento modelado)
            elemento=it.next();
            // Exact match on "ArmorsOP".
            if (elemento.tipo.equals("ArmorsOP")){
                //le seteo los valores al new Item que me servira para settearlo en el inventario
                price = elemento.getPrice();
                amount = elemento.getAmount();
                NombreitemAcomprar = elemento.getNameItem();
                materialMoneda = elemento.getMoneda();

                itemCompra = elemento.getItemCompra();

                if(!("0".equals(elemento.encantamiento)))
                {
                    if(isNumeric(elemento.encantamiento))
                    {
                        item = new ItemStack(itemCompra,1,Integer.valueOf(elemento.encantamiento).shortValue());
                    }
                    else {
                        item = new ItemStack(itemCompra);
                        meta = item.getItemMeta();
                        meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
                        item.setItemMeta(meta);
                    }

                }
                else{
                    item=new ItemStack(itemCompra);
                }
                // Leather pieces are dyed with the viewer's team color, the same color darItem
                // applies when an ArmorsOP entry is bought.
                if ((elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE) || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) ){
                    LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
                    lam.setColor(parseColor(color));
                    item.setItemMeta(lam);

                }
                meta = item.getItemMeta();
                meta.setDisplayName(elemento.getNameItem());
                lore = new ArrayList<String>();
                lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
                lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));

                meta.setLore(lore);
                item.setItemMeta(meta);
                inv.setItem(9 + elemento.index, item);
                lore.clear();
            }
            p.openInventory(inv);
        }
    }

    /**
     * Takes amount units of mat out of the inventory, slot by slot from the first, emptying the
     * stacks it uses up. Worked example: stacks of 5 and 10 with amount 8 give 5 - 8 = -3, so the
     * first slot is emptied and 3 is still owed. Then 10 - 3 = 7 leaves 7 in the second stack and
     * the loop stops. If fewer than amount units exist, every stack of mat is emptied; buyItem
     * checks contains() before calling this.
     */
    public static void remove(Inventory inventory, Material mat, int amount) {
        ItemStack air = new ItemStack(Material.AIR);
        ItemStack[] contents = inventory.getContents();
        ItemStack item;
        int i;
        int newAmount = 0;
        for (i = 0; i < contents.length; i++) {
            item = contents[i];
            // Null slots and other materials are skipped, so only stacks of exactly mat are
            // touched.
            if (item == null || !item.getType().equals(mat)) continue;
            // newAmount can go negative; its negation is how much is still owed from the next
            // stack.
            newAmount = item.getAmount() - amount;
            item.setAmount(newAmount);
            if (newAmount <= 0) {
                // A stack taken to 0 or below is replaced with an AIR stack rather than left with
                // a non-positive count.
                inventory.setItem(i, air);
            }
            amount = -newAmount;
            // Stops as soon as the debt is paid, leaving later stacks untouched.
            if (amount <= 0) break;
        }
    }
    /**
     * Builds the purchased stack of amount units and adds it to the inventory. The enchant field
     * is read as in the menus, except that "0" counts as numeric here and gives data value 0, the
     * same as a plain stack.
     */
    public static void darItem(Inventory inventory, Elementos elemento, int amount,String color)
    {
        ItemStack item =null;
        if(isNumeric(elemento.encantamiento))
        {
           // A number becomes the data value of the whole stack of amount units.
           item=new ItemStack(elemento.item,amount,Integer.valueOf(elemento.encantamiento).shortValue());
        }
        else{
            item=new ItemStack(elemento.item,amount);
            ItemMeta meta = item.getItemMeta();
            // Text is an enchantment name added at elemento.level with level limits ignored.
            meta.addEnchant(Enchantment.getByName(elemento.encantamiento), elemento.level, true);
            item.setItemMeta(meta);
        }

        // Only "Armors" and "ArmorsOP" entries are dyed, and only for the four leather materials,
        // using the team color buyItem passes in.
        if((elemento.tipo.equals("Armors")||elemento.tipo.equals("ArmorsOP"))&&(elemento.item.equals(Material.LEATHER_BOOTS) || elemento.item.equals(Material.LEATHER_CHESTPLATE) || elemento.item.equals(Material.LEATHER_HELMET) || elemento.item.equals(Material.LEATHER_LEGGINGS)) ){
                LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
                lam.setColor(parseColor(color));
                item.setItemMeta(lam);
        }
        // addItem fills existing stacks of the same kind before using empty slots.
        inventory.addItem(item);
    }

    /**
     * 36-slot voting menu: OP GAME at slot 12, NO OP GAME at 14, MIDDAY at 21 and NIGHT at 23.
     * Each lore line lists the ranks stored in the rank manager: under key "OP" for the two
     * game-mode items and under "TIME" for the two time items. Both keys must exist in
     * adminRangos.permisos.
     */
    public void openInvetarioVoteOptions(Player p)
    {
        int tamInventory = 36;
        Inventory inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&', "&2VOTE OPTIONS"));

        String encantamiento = "DAMAGE_ALL";
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
        List<String> lore = new ArrayList<String>();
        ItemMeta meta= item.getItemMeta();

        meta=item.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GREEN
                + ""
                + "OP GAME");
        lore.clear();

        Integer level = 1;

        // encantamiento is the constant "DAMAGE_ALL", which is not numeric, so this branch always
        // runs and the sword gets that enchantment at level 1.
        if(!isNumeric(encantamiento)) {
            meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        }
        else if(Integer.valueOf(encantamiento)!=0)
        {
            int valorEnc = Integer.valueOf(encantamiento);
            item = new ItemStack(Material.DIAMOND_SWORD,1, (short) valorEnc);
        }
        lore.clear();
        Permisos permiso= plugin.adminRangos.permisos.get("OP");

        // The ranks appear as whatever rangos.toString() produces, after "Only".
        lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only "+"&8"+permiso.rangos.toString()));


        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);

        ItemStack item2 = new ItemStack(Material.WOOD_SWORD,1);
        meta = item2.getItemMeta();
        // NO OP GAME reuses the ranks of the "OP" permission for its lore.
        meta.setDisplayName(ChatColor.AQUA+"NO OP GAME");
        lore.clear();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only "+"&8"+permiso.rangos.toString()));
        meta.setLore(lore);
        item2.setItemMeta(meta);
        inv.setItem(14, item2);

        // From here on, the two time items read the ranks of the "TIME" permission.
        permiso= plugin.adminRangos.permisos.get("TIME");
        ItemStack item3 = new ItemStack(Material.WATCH,1);
        meta = item3.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW+"MIDDAY");
        lore.clear();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only "+"&8"+permiso.rangos.toString()));
        meta.setLore(lore);
        item3.setItemMeta(meta);
        inv.setItem(21, item3);

        ItemStack item4 = new ItemStack(Material.WATCH,1);
        meta = item4.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_BLUE +"NIGHT");
        lore.clear();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&3Only "+"&8"+permiso.rangos.toString()));
        meta.setLore(lore);
        item4.setItemMeta(meta);
        inv.setItem(23, item4);

        p.openInventory(inv);

    }




        /**
         * Maps a team color name to a leather dye color. Matching is exact and case-sensitive:
         * "RED" gives (255, 85, 85), but "red" or any name outside the sixteen cases gives null. A
         * null s throws NullPointerException, because a switch on a String calls hashCode on it.
         */
        public static Color parseColor(String s)
        {
            Color color = null;
            switch(s) {
                case "BLACK":
                    // BLACK uses Bukkit's predefined constant; every other case builds its color
                    // with fromRGB.
                    color = Color.BLACK;
                    break;
                case "DARK_BLUE":
                    color =  Color.fromRGB(0,0,170);
                    break;
                case "DARK_GREEN":
                    color =  Color.fromRGB(0,170,0);
                    break;
                case "DARK_AQUA":
                    color =  Color.fromRGB(0,170,170);
                    break;
                case "DARK_RED":
                    color =  Color.fromRGB(170,0,0);
                    break;
                case "DARK_PURPLE":
                    color =  Color.fromRGB(170,0,170);
                    break;
                case "GOLD":
                    color =  Color.fromRGB(255,170,0);
                    break;
                case "GRAY":
                    color =  Color.fromRGB(170,170,170);
                    break;
                case "DARK_GRAY":
                    color =  Color.fromRGB(85,85,85);
                    break;
                case "BLUE":
                    color =  Color.fromRGB(85,85,255);
                    break;
                case "GREEN":
                    color =  Color.fromRGB(85,255,85);
                    break;
                case "AQUA":
                    color =  Color.fromRGB(85,255,255);
                    break;
                case "RED":
                    color =  Color.fromRGB(255,85,85);
                    break;
                case "LIGHT_PURPLE":
                    color =  Color.fromRGB(255,85,255);
                    break;
                case "YELLOW":
                    color =  Color.fromRGB(255,255,85);
                    break;
                case "WHITE":
                    color =  Color.fromRGB(255,255,255);
                    break;
            }
            return color;
        }


}
