// Stand-in for Blaze3D's DefaultVertexFormat: named layouts.
package com.mojang.blaze3d.vertex;
public class DefaultVertexFormat {
    public static final VertexFormat POSITION_COLOR = new VertexFormat(), NEW_ENTITY = new VertexFormat();
}
