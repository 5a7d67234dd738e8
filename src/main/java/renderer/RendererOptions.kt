package renderer

/** A renderer's options (written from `app.feed.buildOptions`): once [locked], the renderer no longer changes them. */
class RendererOptions {
    var locked: Boolean = false
}

/** Renders by its [options] (written from `app.feed.buildOptions`, which locks them first). */
class Renderer(val options: RendererOptions)
