/*
 * Encodes H.264 video from an input surface and writes it to an MP4 file. The calls go in this
 * order: configure, createInputSurface, start, repeated draining, then stop. configure sets a 25
 * fps format, with constant bitrate on API 21 and later, and start opens the muxer and the codec.
 * The muxer's single video track is added and started when the codec first reports its output
 * format, and samples are written only after that, under muxerLock so stop cannot release the
 * muxer in the middle of a write. Draining returns a buffer's presentation time, -1 when nothing
 * is ready, and -2 at end of stream or on error.
 */
package com.lansosdk.box;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class VideoEncoder2 {
	private boolean started = false;
	private MediaCodec encoder = null;
	private MediaMuxer muxer = null;
	private int videoTrack = -1;
	private int audioTrack = -1;
	private MediaFormat outputFormat = null;
	private MediaFormat inputFormat = null;
	private int frameCount = 0;
	private int width = -1;
	private int height = -1;
	private int bitrate = -1;
	private String savePath = null;
	private boolean muxerStarted = false;
	/**
	 * Set by the first written sample; stop calls muxer.stop only when this and muxerStarted are
	 * both true, and otherwise just releases the muxer.
	 */
	private boolean sampleWritten = false;
	private Object muxerLock = new Object();
	private boolean surfaceReady = false;
	private boolean released = false;
	private boolean cancelled = false;
	private boolean configured = false;
	private boolean trackAdded = false;
	private boolean drainFlag = false;
	private boolean paused = false;
	private int audioSampleRate = 44100;
	private int audioChannels = 2;
	private int audioBufferSize = 4096;

	public VideoEncoder2() {
		started = false;
		surfaceReady = false;
	}

	// Draining is allowed before the track is added (to catch the format change) and once the muxer runs.
	private boolean canDrain() {
		synchronized (this) {
			if (muxerStarted) {
				return true;
			}
			if (!trackAdded) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Handles at most one data buffer per call: format and buffer-change events are consumed in
	 * the loop, codec-config buffers are released and give -1, end of stream gives -2, and any
	 * other buffer gives its presentation time.
	 */
	private long drainOutput() {
		if (!started) {
			return -1;
		}
		long resultPts = -1;
		if (canDrain() && encoder != null) {
			ByteBuffer[] outputBuffers = encoder.getOutputBuffers();
			MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
			int outputIndex;
			while (true) {
				// Each poll waits up to 10,000 µs, that is 10 ms, before reporting that no output
				// is ready.
				outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000);
				if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
					return -1;
				}
				if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					outputBuffers = encoder.getOutputBuffers();
					continue;
				}
				// The first format change adds the video track and starts the muxer, but only if
				// configure has succeeded and no track exists yet.
				if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					outputFormat = encoder.getOutputFormat();
					synchronized (this) {
						if (!muxerStarted && configured && !trackAdded && outputFormat != null) {
							videoTrack = muxer.addTrack(outputFormat);
							trackAdded = true;
							muxer.start();
							muxerStarted = true;
						}
					}
					continue;
				}
				if (outputIndex >= 0) {
					break;
				}
				// Any other negative index is logged and the loop polls again.
				LSOLog.e(" yuvEncoder.dequeueOutputBuffer: " + outputIndex);
			}
			ByteBuffer outputBuffer = outputBuffers[outputIndex];
			if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
				encoder.releaseOutputBuffer(outputIndex, false);
				return resultPts;
			}
			if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
				return -2;
			}
			// position and limit restrict the buffer to the valid bytes described by bufferInfo
			// before it is handed to the muxer.
			if (bufferInfo.size != 0 && outputBuffer != null && muxer != null && muxerStarted) {
				((Buffer) outputBuffer).position(bufferInfo.offset);
				((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
				synchronized (muxerLock) {
					if (muxer != null && muxerStarted) {
						muxer.writeSampleData(videoTrack, outputBuffer, bufferInfo);
						sampleWritten = true;
					}
				}
			}
			encoder.releaseOutputBuffer(outputIndex, false);
			// The time is returned even when the muxer was not running and nothing was written.
			resultPts = bufferInfo.presentationTimeUs;
		}
		return resultPts;
	}

	// Drains until a frame at or past untilTimeUs is written, end of stream, or 50 empty polls.
	protected final long drainUntil(long untilTimeUs) {
		if (!started) {
			return -1;
		}
		int retryCount = 0;
		long pts = -1;
		long lastOutputPts = -1;
		try {
			// Each empty poll costs about 11 ms (a 10 ms codec wait plus a 1 ms sleep), so with no
			// output this gives up after roughly 550 ms; a pts of 0 is neither counted nor
			// recorded.
			while (retryCount < 50 && pts != -2) {
				pts = drainOutput();
				if (pts == -1) {
					retryCount++;
					ArrayUtil.sleepMs(1);
				} else if (pts > 0) {
					lastOutputPts = pts;
					// A target of 1000 µs or less turns off the early stop; with a target of
					// 2,000,000, an output at 2,000,040 ends the loop.
					if (untilTimeUs > 1000 && pts >= untilTimeUs) {
						break;
					}
				}
			}
			if (retryCount > 20) {
				LSOLog.w("after slice end of drain out:" + retryCount + "/" + 50);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return lastOutputPts;
	}

	/**
	 * Returns a surface only after a successful configure; the codec is asked for a new surface on
	 * every call.
	 */
	public final Surface createInputSurface() {
		if (encoder != null && surfaceReady) {
			return encoder.createInputSurface();
		}
		return null;
	}

	public final void configure(int w, int h, String outputPath) throws Exception {
		this.width = w;
		this.height = h;
		// The bitrate always comes from the size at 25 fps, and this field is overwritten even
		// when the early return below follows.
		this.bitrate = ArrayUtil.computeBitrate(w, h, 25);
		this.savePath = outputPath;
		if (started) {
			LSOLog.w(" configure error isStarted!");
			return;
		}
		MediaFormat format = MediaFormat.createVideoFormat("video/avc", this.width, this.height);
		format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		format.setInteger("bitrate", this.bitrate);
		LSOLog.d("v log convert bit " + this.bitrate);
		format.setInteger("frame-rate", 25);
		// An interval of 0 asks the encoder for a key frame at every frame.
		format.setInteger("i-frame-interval", 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			format.setInteger("bitrate-mode", MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
		}
		try {
			encoder = MediaCodec.createEncoderByType("video/avc");
			encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			surfaceReady = true;
			configured = true;
			return;
		} catch (Exception e) {
			encoder = null;
			LSOLog.e(" en configure error....width:" + w + " height:" + h + " fps:" + 25);
		}
		// Reached only when creating or configuring the codec failed; the encoder is null at this
		// point.
		throw new Exception("Video Configure error. configure size : " + w + " x " + h);
	}

	public final void start() throws Exception {
		if (started) {
			LSOLog.w("video yuvEncoder has started, invailable call!");
			return;
		}
		// Without a configured codec and a save path, start logs and returns with started still
		// false, so later draining returns -1.
		if (!surfaceReady || encoder == null || savePath == null) {
			LSOLog.e("ve not configure." + surfaceReady + " videoEncoder:" + encoder + "mSavePath" + savePath);
			return;
		}
		try {
			muxerStarted = false;
			muxer = new MediaMuxer(savePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
			encoder.start();
			started = true;
		} catch (Exception e) {
			started = false;
			LSOLog.e(" start after error. " + e);
			throw new Exception("code 12812 Error");
		}
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases the codec first, then the muxer under muxerLock; both are set to null, so a
	 * repeated call only resets the flags.
	 */
	public final synchronized void stop() {
		released = true;
		if (encoder != null) {
			if (started) {
				encoder.stop();
			}
			encoder.release();
			encoder = null;
		}
		synchronized (muxerLock) {
			if (muxer != null) {
				if (muxerStarted && sampleWritten) {
					muxer.stop();
				}
				muxerStarted = false;
				muxer.release();
				muxer = null;
			}
		}

		started = false;
		surfaceReady = false;
	}

	/**
	 * Exceptions map to -2, the end-of-stream value, so drain loops stop on failure as they would
	 * at end of stream.
	 */
	public final long drainSafely() {
		try {
			return drainOutput();
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
	}
}
