package com.rentanex.curiomod.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

/**
 * 通用多层堆叠 Buff 系统。(Universal Multi-Layer Stack-based Buff System).
 * 每个堆叠层独立存储剩余时间，到期自动消失。(Each stack layer stores its own remaining duration and expires independently).
 * 支持通过层名前缀聚合全局上限与效果同步。(Supports aggregating global caps and effect sync via layer name prefixes).
 * <p>
 * 层名按“前缀”或“前缀 + '.' + 子层”组织，便于 {@link #getTotalStacks} 与
 * {@link #syncEffectByPrefix} 聚合该前缀下的所有层。(Layer names are either the prefix
 * itself or "prefix + '.' + sub-layer", so that {@link #getTotalStacks} and
 * {@link #syncEffectByPrefix} aggregate all layers under that prefix).
 */
public class StackLayerSystem {

    // 根 CompoundTag 键名 (Root CompoundTag key name)
    private static final String ROOT_KEY = "remnantcurios_stacks";

    /**
     * 向指定层名添加若干层堆叠，受该层上限 {@code maxStacksCap} 限制；
     * 达到该层上限后改为刷新该层所有子条目的持续时间，而非新增层。</p>
     *
     * <p>Adds layers to the given layer name, capped by {@code maxStacksCap}.
     * When the cap for this layer is reached, refreshes the durations of all sub-entries
     * within this layer instead of adding new layers.
     *
     * @param player       目标玩家。(target player)
     * @param stackLayerName 堆叠层名。(stack layer name)
     * @param amount       欲添加的层数。(number of layers to add)
     * @param durationTicks 每层持续时间（刻）。(duration per layer in ticks)
     * @param maxStacksCap 该层上限。(cap for this layer)
     */
    public static void addStacks(Player player, String stackLayerName,
                                 int amount, int durationTicks, int maxStacksCap) {
        if (player.m_9236_().m_5776_()) {
            return;
        }
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        // 9 = 列表标签，3 = 整数标签 (9 = list tag, 3 = int tag)
        ListTag list = root.m_128425_(stackLayerName, 9)
                ? root.m_128437_(stackLayerName, 3)
                : new ListTag();
        int currentStacks = list.size();

        // At or above the cap no entry is added and amount is ignored. Entries shorter than
        // durationTicks are raised to it and longer ones are kept, so a refresh never shortens a
        // layer. With a cap of zero or less this branch always runs, and an empty list may be
        // stored until the next tick drops it.
        if (currentStacks >= maxStacksCap) {
            // 该层已满 (layer cap reached)
            for (int i = 0; i < list.size(); i++) {
                if (((IntTag) list.get(i)).m_7047_() < durationTicks) {
                    list.set(i, IntTag.m_128679_(durationTicks));
                }
            }
        } else {
            int spaceLeft = maxStacksCap - currentStacks;
            // Adds only up to the remaining room. For example, with a cap of 5, 3 existing entries
            // and amount 4, only 2 are added. An amount of zero or less adds nothing.
            int actualAdd = Math.min(amount, spaceLeft);
            for (int i = 0; i < actualAdd; i++) {
                list.add(IntTag.m_128679_(durationTicks));
            }
        }

        root.m_128365_(stackLayerName, list);
        // The root is stored back on every call, so new entries persist even when ROOT_KEY was
        // absent before.
        player.getPersistentData().m_128365_(ROOT_KEY, root);
    }

    /**
     * 向指定层名添加一层堆叠，受 {@code maxStacksCap} 限制。</p>
     *
     * <p>Adds one layer to the given layer name, capped by {@code maxStacksCap}.
     *
     * @param player        目标玩家。(target player)
     * @param stackLayerName 堆叠层名。(stack layer name)
     * @param durationTicks 每层持续时间（刻）。(duration per layer in ticks)
     * @param maxStacksCap  该层上限。(cap for this layer)
     */
    public static void addStack(Player player, String stackLayerName,
                                int durationTicks, int maxStacksCap) {
        addStacks(player, stackLayerName, 1, durationTicks, maxStacksCap);
    }

    /**
     * 刷新指定层名下所有尚未到期条目的剩余时间至 {@code durationTicks}。
     * 不添加新层，仅延长现有层的持续时间。</p>
     *
     * <p>Refreshes all unexpired entries in the given layer to {@code durationTicks}.
     * Does not add new layers; only extends existing entries.
     *
     * @param player        目标玩家。(target player)
     * @param stackLayerName 堆叠层名。(stack layer name)
     * @param durationTicks 每层持续时间（刻）。(new duration per layer in ticks)
     */
    public static void refreshStacks(Player player, String stackLayerName,
                                     int durationTicks) {
        if (player.m_9236_().m_5776_()) {
            return;
        }
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        if (!root.m_128425_(stackLayerName, 9)) {
            return;
        }
        ListTag list = root.m_128437_(stackLayerName, 3);
        for (int i = 0; i < list.size(); i++) {
            // Only entries below durationTicks are raised, and no entries are added. A missing
            // layer returns early without writing anything.
            if (((IntTag) list.get(i)).m_7047_() < durationTicks) {
                list.set(i, IntTag.m_128679_(durationTicks));
            }
        }
        root.m_128365_(stackLayerName, list);
        player.getPersistentData().m_128365_(ROOT_KEY, root);
    }

    /**
     * 统计所有以 {@code prefix} 为前缀的堆叠层条目总数，自动封顶于 {@code globalCap}。
     * 封顶语义用于驱动效果放大器（{@code globalCap - 1}）。</p>
     *
     * <p>Counts all active stack entries across all layers whose names start with
     * {@code prefix}, capped at {@code globalCap}. The cap is used to derive
     * the effect amplifier ({@code globalCap - 1}).
     *
     * @param player    目标玩家。(target player)
     * @param prefix    层名前缀。(layer name prefix)
     * @param globalCap 全局上限。(global cap)
     * @return 层数（已封顶）。(number of layers, capped)
     */
    public static int getTotalStacks(Player player, String prefix, int globalCap) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        int count = 0;
        for (String key : root.m_128431_()) {
            if (matchesPrefix(key, prefix)) {
                count += root.m_128437_(key, 3).size();
                // The count can pass the cap inside one layer before this check, so it is clamped.
                // For example, with a cap of 3 and layers of 2 and 2, the result is 3. With
                // globalCap at zero or less, any matching key returns globalCap, and no matching
                // key returns 0.
                if (count >= globalCap) {
                    return globalCap;
                }
            }
        }
        return count;
    }

    /**
     * 返回所有以 {@code prefix} 为前缀的层中，剩余时间最长的条目剩余 Tick 数。
     * 用于同步单一药水效果的剩余时长。</p>
     *
     * <p>Returns the longest remaining duration among all active entries in layers
     * matching {@code prefix}. Used to sync the remaining duration of a single
     * potion effect.
     *
     * @param player 目标玩家。(target player)
     * @param prefix 层名前缀。(layer name prefix)
     * @return 最长剩余 Tick 数，若无活跃层则为 0。
     *         (longest remaining ticks among active entries, or 0 if none)
     */
    public static int getTotalMaxDuration(Player player, String prefix) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        int maxDur = 0;
        for (String key : root.m_128431_()) {
            if (matchesPrefix(key, prefix)) {
                ListTag list = root.m_128437_(key, 3);
                for (Tag t : list) {
                    maxDur = Math.max(maxDur, ((IntTag) t).m_7047_());
                }
            }
        }
        return maxDur;
    }

    /**
     * 每刻由调用方驱动，递减所有层的所有条目 1 刻。到期条目（剩余 &le; 0）被移除；
     * 整层清空后该层条目从根标签中删除。</p>
     *
     * <p>Driven every tick by the caller. Decrements all entries in all layers by 1 tick.
     * Expired entries (remaining &le; 0) are removed; layers that become empty are
     * deleted from the root tag.
     *
     * @param player 目标玩家；服务端 / 客户端均安全调用。(target player; safe to call on
     *               both server and client)
     */
    public static void tick(Player player) {
        if (player.m_9236_().m_5776_()) {
            return;
        }
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        if (root.m_128456_()) {
            return;
        }

        // The root is rebuilt into a new tag rather than edited while its keys are iterated. Each
        // entry loses one tick, and an entry at 1 reaches 0 and is dropped, so [3, 1] becomes [2].
        // Layers left with no entries, including empty lists written by addStacks, are left out.
        CompoundTag newRoot = new CompoundTag();
        for (String key : root.m_128431_()) {
            ListTag oldList = root.m_128437_(key, 3);
            ListTag newList = new ListTag();
            for (Tag t : oldList) {
                int rem = ((IntTag) t).m_7047_() - 1;
                if (rem > 0) {
                    newList.add(IntTag.m_128679_(rem));
                }
            }
            if (!newList.isEmpty()) {
                newRoot.m_128365_(key, newList);
            }
        }
        // The root is stored even when every layer expired, so an empty tag stays under ROOT_KEY
        // until the early return above skips it.
        player.getPersistentData().m_128365_(ROOT_KEY, newRoot);
    }

    /**
     * 根据 {@code prefix} 聚合层数与最长剩余时间，同步到对应 {@link MobEffect} 实例。
     * 层数为 0 时移除效果；药水放大器 = 层数 - 1。</p>
     *
     * <p>Aggregates the layer count and longest remaining duration for {@code prefix}
     * and syncs the corresponding {@link MobEffect} instance on the player.
     * Removes the effect when stack count is 0; amplifier = stackCount - 1.
     *
     * @param player    目标玩家。(target player)
     * @param prefix    层名前缀。(layer name prefix)
     * @param effect    要同步的药水效果。(potion effect to sync)
     * @param globalCap 全局封顶值（决定最大放大器）。(global cap, determines max amplifier)
     */
    public static void syncEffectByPrefix(Player player, String prefix,
                                          MobEffect effect, int globalCap) {
        int stacks = getTotalStacks(player, prefix, globalCap);
        // The duration is taken over every matching entry and is not limited by globalCap, so the
        // effect lasts until the last entry expires even when the count was clamped.
        int dur = getTotalMaxDuration(player, prefix);
        applySync(player, effect, stacks, dur);
    }

    // 根据目标层数差异调用 player.addEffect / player.removeEffect。
    // 隐藏粒子 (showParticles=false)，持续时间由匹配层中最长剩余时间决定。
    // (Calls player.addEffect / removeEffect based on stack count diff.
    //  Particles are hidden (showParticles=false); duration is driven by the
    //  longest remaining time in the matching layers.)
    private static void applySync(Player player, MobEffect effect, int stacks, int dur) {
        // stacks is 0 when no matching layer has entries, and the effect is removed only if the
        // player has it.
        if (stacks == 0) {
            if (player.m_21023_(effect)) {
                player.m_21195_(effect);
            }
            return;
        }
        // For example, 3 stacks give amplifier 2. Since stacks never exceed globalCap, the
        // amplifier never exceeds globalCap - 1.
        int amp = stacks - 1;
        MobEffectInstance current = player.m_21124_(effect);
        // When the amplifier must drop, the old instance is removed first so that the add below
        // starts from no instance instead of meeting the higher one.
        if (current != null && current.m_19564_() > amp) {
            player.m_21195_(effect);
            current = null;
        }
        // An instance that already has this amplifier and at least dur remaining is left
        // untouched. Otherwise it is replaced with particles and the icon flag both false.
        if (current == null || current.m_19564_() != amp || current.m_19557_() < dur) {
            player.m_7292_(new MobEffectInstance(effect, dur, amp, false, false));
        }
    }

    /**
     * 手动清除指定层名的所有堆叠条目。如需联动移除药水效果，
     * 请在调用前/后手动处理。</p>
     *
     * <p>Manually clears all stack entries for a given layer name.
     * To also remove potion effects, handle that separately before/after calling.
     *
     * @param player        目标玩家。(target player)
     * @param stackLayerName 要清除的层名。(layer name to clear)
     */
    public static void clearStacks(Player player, String stackLayerName) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        if (!root.m_128441_(stackLayerName)) {
            return;
        }
        root.m_128473_(stackLayerName);
        saveRoot(player, root);
    }

    /**
     * 清除所有以 {@code prefix} 为前缀的堆叠层。如需联动移除药水效果，
     * 请调用方手动移除。</p>
     *
     * <p>Clears all stack layers whose names start with {@code prefix}.
     * Effects are NOT removed automatically; remove them manually if needed.
     *
     * @param player 目标玩家。(target player)
     * @param prefix 层名前缀。(layer name prefix)
     */
    public static void clearAllWithPrefix(Player player, String prefix) {
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        List<String> toRemove = new ArrayList<>();
        for (String key : root.m_128431_()) {
            if (matchesPrefix(key, prefix)) {
                toRemove.add(key);
            }
        }
        // Keys are collected first because removing them inside the key loop would change the set
        // being iterated. Nothing is written when no key matches.
        if (toRemove.isEmpty()) {
            return;
        }
        for (String k : toRemove) {
            root.m_128473_(k);
        }
        saveRoot(player, root);
    }

    /**
     * <strong>实体死亡告警 (Entity Death Warning)：</strong> 仅清除持久化数据，
     * <em>不</em>自动移除已应用的药水效果。调用方须自行移除相关药水效果。</p>
     *
     * <p><strong>Entity Death Warning:</strong> Only clears the persistent data,
     * does NOT automatically remove applied potion effects. Callers must
     * remove the related potion effects themselves.
     *
     * @param player 目标玩家。(target player)
     */
    public static void clearAll(Player player) {
        // Already applied effects stay on the player after this call.
        player.getPersistentData().m_128473_(ROOT_KEY);
    }

    // 判断层名是否匹配 prefix：精确相等 或 以 prefix + "." 开头 (Check if layer name matches prefix: exact equality or starts with prefix + ".")
    private static boolean matchesPrefix(String key, String prefix) {
        // The '.' separator means "fire" matches "fire" and "fire.a" but not "fireball".
        return key.equals(prefix) || key.startsWith(prefix + ".");
    }

    // 写回根 CompoundTag；空则移除 ROOT_KEY (Write back root CompoundTag; remove ROOT_KEY if empty)
    private static void saveRoot(Player player, CompoundTag root) {
        if (root.m_128456_()) {
            // An empty root removes ROOT_KEY instead of keeping an empty tag.
            player.getPersistentData().m_128473_(ROOT_KEY);
        } else {
            player.getPersistentData().m_128365_(ROOT_KEY, root);
        }
    }
}
