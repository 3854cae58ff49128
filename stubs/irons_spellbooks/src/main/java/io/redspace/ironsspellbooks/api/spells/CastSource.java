// Stand-in for Iron's Spellbooks (not the real mod): where a cast comes from.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource { SPELLBOOK, COMMAND }
