/*
 * Serializable holder of an id and a name, with no getters; only subclasses and this package can
 * read the protected fields.
 */
package com.valronor.guide_de_therapeutique9.holders;

public class Bodypart extends BaseSerializable {
	private static final long serialVersionUID = 1L;

	protected int id;
	protected String name;

	public Bodypart(int id, String name) {
		this.id = id;
		this.name = name;
	}

}
