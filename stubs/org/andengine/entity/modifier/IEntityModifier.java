/* Stand-in for AndEngine (GLES2): a modifier of an entity. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/** A fresh copy that keeps its own timing, without the listeners. */
	public IEntityModifier deepCopy();

	public interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
