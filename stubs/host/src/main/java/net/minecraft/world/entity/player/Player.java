// Stand-in for Minecraft 1.20.1, not the real code: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Minecraft 1.20.1 with Forge 47 (not the real class): inventory, food, messages,
 * drops, the melee attack and the player tick events.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    public int f_36078_;
    /** Host state for the vanilla crit check: falling and not on the ground. */
    public float fallDistance;
    public boolean onGround = true;
    /** Messages shown to this player: chat lines, and the latest action-bar text. */
    public final List<Component> chat = new ArrayList<>();
    @Nullable public Component actionBar;

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    @Override
    protected double eyeHeight() { return 1.62; }

    public Inventory m_150109_() { return inventory; }

    public FoodData m_36324_() { return foodData; }

    public void m_5661_(Component message, boolean actionBarMessage) {
        if (actionBarMessage) actionBar = message;
        else chat.add(message);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }

    /** Throws the stack into the world at the player (into the captured drops while dying). */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        return spawnDrop(stack);
    }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41720_().m_41472_()) {
            var food = stack.m_41720_().getFoodProperties();
            foodData.m_38707_(food.nutrition(), food.saturationModifier());
        }
        return super.m_5584_(level, stack);
    }

    @Override
    protected void dropEquipment() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41619_()) continue;
            m_36176_(stack, true);
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }

    @Override
    protected int experienceReward() { return Math.min(f_36078_ * 7, 100); }

    /**
     * The melee attack as the game does it: a vanilla crit when falling, offered to Forge's
     * CriticalHitEvent, then the target is hurt with this player as the source.
     */
    public void m_5706_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean vanillaCrit = fallDistance > 0.0F && !onGround && target instanceof LivingEntity;
        CriticalHitEvent crit = new CriticalHitEvent(this, target, vanillaCrit ? 1.5F : 1.0F, vanillaCrit);
        MinecraftForge.EVENT_BUS.post(crit);
        if (crit.getResult() == Event.Result.ALLOW || (vanillaCrit && crit.getResult() == Event.Result.DEFAULT)) {
            damage *= crit.getDamageModifier();
        }
        DamageSource source = m_269291_().m_269075_(this);
        target.m_6469_(source, damage);
    }

    /**
     * A right-click with the item in a hand, as the server's game mode does it: the item's use,
     * then the hand holds whatever stack the use handed back.
     */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_()) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, this, hand);
        ItemStack after = result.m_19095_();
        if (after == stack && after.m_41613_() == count) return result.m_19089_();
        m_21008_(hand, after.m_41619_() ? ItemStack.f_41583_ : after);
        return result.m_19089_();
    }

    /** Waking up (stopSleepInBed): Forge's PlayerWakeUpEvent. */
    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
