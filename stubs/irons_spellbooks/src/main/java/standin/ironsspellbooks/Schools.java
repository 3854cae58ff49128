// Stand-in for Iron's Spellbooks (not the real mod): the schools of magic the stand-in's spells and attributes use.
package standin.ironsspellbooks;

import java.util.List;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.resources.ResourceLocation;

public final class Schools {
    public static final List<String> IDS = List.of("fire", "ice", "lightning", "holy", "nature");

    public static final SchoolType FIRE = school("fire");
    public static final SchoolType ICE = school("ice");
    public static final SchoolType LIGHTNING = school("lightning");
    public static final SchoolType HOLY = school("holy");

    private Schools() {}

    private static SchoolType school(String id) {
        return new SchoolType(new ResourceLocation("irons_spellbooks", id));
    }
}
