/*
 * Ring whose only addition to BaseCurioRing is the cooldown constant CD.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;

public class RingOfRestockingRing extends BaseCurioRing {

    public static final int CD = 10;
}
