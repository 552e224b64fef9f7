/*
 * Wraps raw 16-bit PCM data in a 44-byte WAV header. convertPcmToWav copies a single file.
 * mergePcmToWav first sums the sizes of all its inputs for the header, then appends each file's
 * bytes in list order. Both compute the byte rate from the sampleRate and channelCount fields, and
 * both write the header through writeWavHeader before any audio. writeWavHeader fills in the RIFF,
 * fmt and data chunk headers in little-endian order.
 */
package com.ixvoro.lib.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WavConverter {

    private int sampleRate = 16000;// 采样率
    private int channelCount = 1;  //'音频录制通道,单声道为1，双声道为2'
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//量化的精度
    /**
     * The copy buffer is the platform's minimum recording buffer for these settings. It is
     * computed once per instance.
     */
    private int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelCount, audioFormat);

        public void convertPcmToWav(String pcmPath,String wavPath) throws Exception {
            long startTime = System.currentTimeMillis();
            long sampleRate = this.sampleRate;
            // 16为采样位数（这里是常数）/8为转化byte
            long byteRate = this.sampleRate * 16 *channelCount / 8;
            // 实际的缓冲区大小
            byte[] data = new byte[bufferSize];

            FileInputStream fileInputStream = new FileInputStream(pcmPath); // 输入流
            FileOutputStream fileOutputStream = new FileOutputStream(wavPath); // 输出流

            // 这里的长度是字节长度,每个采样值用byte标识
            long totalAudioLen = fileInputStream.getChannel().size();
            //数据总长度需要加上不包含数据部分的44减去前8个字节。
            long totalDataLen = totalAudioLen + 36;
            // The header goes first, and its sizes come from the input length, so nothing has to
            // be patched later.
            writeWavHeader(fileOutputStream, totalAudioLen, totalDataLen, sampleRate, channelCount, byteRate);

            int read;
            // Copies in bufferSize chunks and writes only the count that was actually read.
            while ((read = fileInputStream.read(data)) != -1) // read：读取源数据
            {
                fileOutputStream.write(data, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();

            long finishTime = System.currentTimeMillis();

            Logger.log("pcm2wav time" + (finishTime - startTime));
        }

    /**
     * 多个pcm合并为一个wav
     *
     * @param pcmPathList pcm源文件
     * @param wavPath     生成的wav文件
     */
    public void mergePcmToWav(List<String> pcmPathList, String wavPath) {
        byte[] data;
        //音频流写入类，创建目标wav文件
        FileOutputStream fileOutputStream;

        //总音频长度，等于所有pcm长度之和
        long totalAudioLen = 0;
        long sampleRate = this.sampleRate;
        long byteRate = this.sampleRate * 16 * channelCount / 8;
        //为加上44字节头的wav文件数据总长度
        long totalDataLen;
        // 实际的缓冲区大小
        data = new byte[bufferSize];

        try {
            fileOutputStream = new FileOutputStream(wavPath);
            for (String pcmPath : pcmPathList) {
                File file = new File(pcmPath);
                // The sizes are summed before any copying because the header comes first. A path
                // that doesn't exist adds 0 to the header sizes.
                totalAudioLen += file.length();
            }
            totalDataLen = totalAudioLen + 36;

            writeWavHeader(fileOutputStream,
                    totalAudioLen,
                    totalDataLen,
                    sampleRate,
                    channelCount,
                    byteRate);

            // The files are appended one after another in list order, with nothing between them.
            for (String pcmPath : pcmPathList) {
                FileInputStream fileInputStream = new FileInputStream(pcmPath);
                int read;
                while ((read = fileInputStream.read(data)) != -1) {

                    fileOutputStream.write(data, 0, read);
                }
                fileInputStream.close();

            }

            fileOutputStream.close();
        } catch (IOException e) {
            // IO errors are printed here and not passed on to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 加入wav文件头
     */
    private void writeWavHeader(FileOutputStream out,
                                long totalAudioLen,
                                long totalDataLen,
                                long longSampleRate,
                                int channels,
                                long byteRate)
            throws IOException {
        /**
         * 这里用到了小段字节序定义，即只对16位或者32位整数有效，（高位尾加msb，就是分为要用两个字节表示的数的低位和高位，小端字节序就是说，用于表示16位数时，低位在高位前，表示32位数时，低八位在第二个8位前，三八位在四八位前，以此类推）
         */
        byte[] header = new byte[44];
        //资源交换文件标志（RIFF）
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        //下个地址开始到文件尾的总字节数
        header[4] = (byte) (totalDataLen & 0xff);//数据大小
        //使用0xff作为掩码的目的主要是去掉高位多余的1
        //long数据进行移位操作
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        // Bytes 4 to 7 hold totalDataLen with the low byte first. 32036 = 0x7D24 gives 0x24, 0x7D,
        // 0, 0. Only the low 32 bits are kept.
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        //WAV文件标志（WAVE）
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        //波形格式标志（fmt ）
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        //过滤字节,一般为00000010H
        header[16] = 0x10;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        //格式种类（值为1时，表示数据为线性PCM编码）
        header[20] = 1;
        header[21] = 0;
        //通道数，单通道(Mono)值为1，双通道(Stereo)值为2等
        header[22] = (byte) channels;
        header[23] = 0;
        //采样率
        header[24] = (byte) (longSampleRate & 0xff);
        // The sample rate as four little-endian bytes: 16000 = 0x3E80 gives 0x80, 0x3E, 0, 0.
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        //每秒钟音频的字节数，其值为通道数×每秒数据位数×每样本的数据位数／8。播放软件利用此值可以估计缓冲区的大小。
        //在这个例子中其值为 声道数×采样频率×采样精度/8
        header[28] = (byte) (byteRate & 0xff);
        // The byte rate as four little-endian bytes: 32000 = 0x7D00 gives 0x00, 0x7D, 0, 0.
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        //块对齐字节数 = 通道数×每样本的数据位值/8 16不能变
        header[32] = (byte) (2 * channels);
        // Block align is 2 bytes per 16-bit sample times the channel count, so 2 for mono.
        header[33] = 0;
        //每个样本的数据位数
        header[34] = 16;
        // Bits per sample are fixed at 16, which means the input must be 16-bit PCM.
        header[35] = 0;
        //“data”标志位
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        //pcm文件总字节数
        header[40] = (byte) (totalAudioLen & 0xff);
        // The data chunk size is the raw audio byte count, without the header.
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        // The full 44-byte header is written in a single call, before any audio bytes.
        out.write(header, 0, 44);
    }
}
