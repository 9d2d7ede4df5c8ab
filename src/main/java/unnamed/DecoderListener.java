/*
 * Header callback for ImageDecoder that switches every decode to a software allocator.
 */
package unnamed;

import android.graphics.ImageDecoder;

/** Decodes into a software bitmap, so the pixels can be read back. */
public final class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final MixedPlatformHandler owner;

    public DecoderListener(MixedPlatformHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Hardware bitmaps cannot have their pixels read on the CPU, so software allocation is set
        // for every image before decoding goes on.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
