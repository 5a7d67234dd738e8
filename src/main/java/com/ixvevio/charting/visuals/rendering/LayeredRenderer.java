/*
 * Groups draw operations into four fixed layers, keyed by the public layer ids. Callers fetch a
 * layer with get and enqueue operations on it. onDraw replays bands, minor grid lines, major grid
 * lines and then renderable series, each layer in enqueue order. Operations accumulate across
 * draws until dispose clears every layer's queue.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.SparseArray;

import drawing.DrawOperation;

import graphics.AssetManager;
import graphics.Drawable;
import graphics.RenderContext;

import java.util.ArrayList;

import lifecycle.DisposableBase;

public final class LayeredRenderer extends DisposableBase implements Drawable {
    /**
     * Ids used both as SparseArray keys and to pick a layer through get.
     */
    public static final int
            AXIS_BANDS = 0,
            AXIS_MINOR_GRID_LINES = 1,
            AXIS_MAJOR_GRID_LINES = 2,
            RENDERABLE_SERIES = 3;

    public static final class Layer extends DisposableBase implements Drawable {
        private final ArrayList<DrawOperation> operations = new ArrayList<>();

        @Override
        public void dispose() {
            // Empties the queue, so the layer can be refilled for the next draw.
            operations.clear();
        }

        public void enqueue(DrawOperation operation) {
            operations.add(operation);
        }

        @Override
        public void onDraw(RenderContext rc, AssetManager am) {
            for (int i = 0, size = operations.size(); i < size; i++)
                operations.get(i).draw(rc, am);
        }
    }

    private final SparseArray<Layer> layers = new SparseArray<>();

    public LayeredRenderer() {
        this.layers.put(AXIS_BANDS, new Layer());
        this.layers.put(AXIS_MINOR_GRID_LINES, new Layer());
        this.layers.put(AXIS_MAJOR_GRID_LINES, new Layer());
        this.layers.put(RENDERABLE_SERIES, new Layer());
    }

    @Override
    public void dispose() {
        for (int i = 0, s = layers.size(); i < s; i++)
            layers.valueAt(i).dispose();
    }

    /**
     * Returns null for any id other than the four created in the constructor.
     */
    public Layer get(int layerId) {
        return layers.get(layerId);
    }

    @Override
    public void onDraw(RenderContext rc, AssetManager am) {
        // The fixed order draws series after the bands and grid lines.
        layers.get(AXIS_BANDS).onDraw(rc, am);
        layers.get(AXIS_MINOR_GRID_LINES).onDraw(rc, am);
        layers.get(AXIS_MAJOR_GRID_LINES).onDraw(rc, am);
        layers.get(RENDERABLE_SERIES).onDraw(rc, am);
    }
}
