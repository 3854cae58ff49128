// Stand-in for Iron's Spellbooks (not the real mod): one spell's cooldown.
package standin.ironsspellbooks;

public class SpellCooldown {
    private final int total;
    private int remaining;

    public SpellCooldown(int total) {
        this.total = total;
        this.remaining = total;
    }

    public int getCooldownRemaining() { return remaining; }

    public int total() { return total; }

    /** Shortens the cooldown, never below 0. */
    public void decrementBy(int ticks) { remaining = Math.max(0, remaining - ticks); }
}
