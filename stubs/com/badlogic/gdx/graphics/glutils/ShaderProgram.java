// Stand-in for the libGDX engine: ShaderProgram. Plain, paints nothing.
package com.badlogic.gdx.graphics.glutils;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;

/**
 * Keeps its sources and the integer uniforms set on it; compiles nothing.
 */
public class ShaderProgram
{
    public static boolean pedantic = true; // pedantic

    private final String vertexShader;
    private final String fragmentShader;
    private final Map<String, Integer> uniforms = new HashMap<>();

    public ShaderProgram(String vertexShader, String fragmentShader)
    {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader)
    {
        this(vertexShader.readString(), fragmentShader.readString());
    }

    public void begin()
    {
    }

    public void end()
    {
    }

    public void setUniformi(String name, int value)
    {
        uniforms.put(name, value);
    }
}
