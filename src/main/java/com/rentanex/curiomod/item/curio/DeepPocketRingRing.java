/*
 * Ring with no behavior of its own beyond what BaseCurioRing provides.
 */
package com.rentanex.curiomod.item.curio;

import com.rentanex.curiomod.item.curio.base.BaseCurioRing;

public class DeepPocketRingRing extends BaseCurioRing {}
