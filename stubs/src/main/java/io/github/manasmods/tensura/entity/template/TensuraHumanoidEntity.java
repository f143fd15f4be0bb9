// Stand-in for Tensura's TensuraHumanoidEntity: inventory.
package io.github.manasmods.tensura.entity.template;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class TensuraHumanoidEntity extends TensuraTamableEntity implements ContainerListener {
    protected HumanoidContainer inventory;
    protected TensuraHumanoidEntity(EntityType<? extends TensuraHumanoidEntity> entityType, Level level) { super(entityType, level); createInventory(); }
    public static AttributeSupplier.Builder setAttributes() { return Mob.createMobAttributes(); }
    protected void createInventory() {
        inventory = new HumanoidContainer(this, getInventorySize(), getMiscSlots());
        inventory.addListener(this);
    }
    public int getMiscSlots() { return EquipmentSlot.values().length; }
    public int getChestSlots() { return 40; }
    public int getInventorySize() { return getMiscSlots() + getChestSlots(); }
    public int getSlotId(EquipmentSlot slot) { return slot.ordinal(); }
    public void updateContainerEquipment() { for (EquipmentSlot slot : EquipmentSlot.values()) setItemSlot(slot, inventory.getItem(getSlotId(slot))); }
    public void containerChanged(Container container) { updateContainerEquipment(); }
    public void openMainInventory(Player player) { player.openMenu(inventory, this + " main"); }
    public void openSideInventory(Player player, int page) { player.openMenu(inventory, this + " page " + page); }
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        var items = new CompoundTag();
        for (int i = 0; i < inventory.getContainerSize(); i++) if (!inventory.getItem(i).isEmpty()) items.put("" + i, inventory.getItem(i).save());
        tag.put("Inventory", items);
    }
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        var items = tag.getCompound("Inventory");
        for (String slot : items.getAllKeys()) inventory.setItem(Integer.parseInt(slot), ItemStack.parse(items.getCompound(slot)));
    }

    public static class HumanoidContainer extends SimpleContainer {
        public HumanoidContainer(TensuraHumanoidEntity entity, int size, int miscSlots) { super(size); }
    }
}
