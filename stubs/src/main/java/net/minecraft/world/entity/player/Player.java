// Stand-in for Minecraft's Player: a named living entity with an open container and a permission level.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.HostLog;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected int permissionLevel;
    private final String name;
    private Container openContainer;
    private String openLabel;

    protected Player(EntityType<? extends Player> entityType, Level level, String name) {
        super(entityType, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public abstract boolean isCreative();

    @Override
    public void tick() {
        super.tick();
        if (openContainer != null && !openContainer.stillValid(this)) closeContainer();
    }

    public void openMenu(Container container, String label) {
        if (openContainer != null) closeContainer();
        openContainer = container;
        openLabel = label;
        HostLog.print("inventory opened " + label + " for " + this);
    }

    public void closeContainer() {
        if (openContainer == null) return;
        HostLog.print("inventory closed " + openLabel + " for " + this);
        openContainer = null;
        openLabel = null;
    }

    public Container getOpenContainer() { return openContainer; }
    public int getPermissionLevel() { return permissionLevel; }
    @Override
    public Component getName() { return Component.literal(name); }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || isCreative() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }
}
