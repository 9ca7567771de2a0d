package app.services;

/**
 * GLSL for the mask images: the sprite batch's vertex shader, and a fragment shader that drops
 * transparent texels so only the image's shape reaches the stencil.
 */
public class ShaderSources {
	public static String vertexShader() {
		return "attribute vec4 a_position;\n"
			+ "attribute vec4 a_color;\n"
			+ "attribute vec2 a_texCoord0;\n"
			+ "uniform mat4 u_projTrans;\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "void main() {\n"
			+ "  v_color = a_color;\n"
			+ "  v_texCoords = a_texCoord0;\n"
			+ "  gl_Position = u_projTrans * a_position;\n"
			+ "}\n";
	}

	public static String fragmentShader() {
		return "#ifdef GL_ES\n"
			+ "precision mediump float;\n"
			+ "#endif\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "uniform sampler2D u_texture;\n"
			+ "void main() {\n"
			+ "  vec4 texel = texture2D(u_texture, v_texCoords);\n"
			+ "  if (texel.a < 0.5) discard;\n"
			+ "  gl_FragColor = v_color * texel;\n"
			+ "}\n";
	}
}
