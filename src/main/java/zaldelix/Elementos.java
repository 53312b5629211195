/*
 * Holds one purchasable entry: the item material and amount, the currency material and price, an
 * optional enchantment and level, plus a label, type and index.
 */
package zaldelix;

import org.bukkit.Material;

public class Elementos {
	public String elemento;
	public Material item;
	public Material moneda;
	public int precio;
	public int amount;
	public String encantamiento;
	public int level;
	public String tipo;
	public int index;
	
	/**
	 * precio and amount arrive boxed, so a null for either throws NullPointerException when
	 * unboxed.
	 */
	Elementos(String elemento,String tipo,int index,Material item,Material moneda,Integer precio, Integer amount,String encantamiento,int level){ 
		this.index = index;
		this.elemento = elemento;
		this.tipo = tipo;
		this.item = item;
		this.precio = precio;
		this.amount = amount;
		this.encantamiento = encantamiento;
		this.moneda = moneda;
		this.level = level;
	}
	
	public int getPrice() {
		return precio;
	}
	public int getAmount() {
		return amount;
	}
	public String getNameItem() {
		return this.item.name();
	}
	public String getNameMoneda() {
		// With no currency material set, the item's own material name is returned.
		return this.moneda != null ? this.moneda.name() : this.item.name();
	}
	public Material getMoneda() {
		return moneda;
	}
	
	public Material getItemCompra() {
		return item;
	}
	public String getEnchant() {
		return encantamiento;
	}
	public int getLevelEnchant() {
		return level;
	}
	
	
}
