// Stand-in for Minecraft 1.12.2's EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, applyEntityAttributes registers nothing here, so looking up health, speed or
 * armour gives null, and no health, damage or movement logic exists.
 */
public abstract class EntityLivingBase extends Entity {
    private AbstractAttributeMap field_110155_d; // attributeMap

    public EntityLivingBase(World world) { super(world); field_70156_m = true; func_110147_ax(); }
    protected void func_110147_ax() { } // applyEntityAttributes
    public AbstractAttributeMap func_110140_aT() { if (field_110155_d == null) field_110155_d = new AbstractAttributeMap(); return field_110155_d; } // getAttributeMap
    public IAttributeInstance func_110148_a(IAttribute attribute) { return func_110140_aT().func_111151_a(attribute); } // getEntityAttribute
    public abstract ItemStack func_184582_a(EntityEquipmentSlot slot); // getItemStackFromSlot
    public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack); // setItemStackToSlot
    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); } // getHeldItemMainhand
    public ItemStack func_184592_cb() { return func_184582_a(EntityEquipmentSlot.OFFHAND); } // getHeldItemOffhand
    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); } // getHeldItem

    public void func_184611_a(EnumHand hand, ItemStack stack) { // setHeldItem
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }
}
