#!/usr/bin/env python3
"""Writes the recognition models and OCR data files the app loads as assets.

    python3 tools/make_models.py [OUT_DIR]      (default: 002_com/src/main/assets)

No model is downloaded and no framework is needed: each .tflite is a TensorFlow Lite flatbuffer
written here by hand, a tiny graph with the input and output shapes the code reads:
  - bar_detection_model_alpha_v6.tflite (TfliteBarDetector, 320x320 grey): boxes [1,11200,5] (zero
    deltas) and scores [1,11200,2] (softmax; the barcode score grows with the local contrast, the
    pixel variance of the 8x8 cells averaged over each anchor's 64x32 footprint, 7 anchors per cell;
    also the 002 detect.TfDetector's model 8);
  - tel_detection_model_2.tflite (TfliteTelDetector MODEL_2, 256x96 grey): boxes [1,960,4] and
    scores [1,960,2], the same contrast score on 16x16 cells, 10 anchors per cell;
  - tel_recognition_model_2.tflite (TfliteTelRecognizer MODEL_2, 160x32 grey): class scores
    [1,20,11] per 8-pixel column strip (dark strips score digits, bright ones the blank class 10);
  - phonenum.param.bin / phonenum.bin (Q9 OCR) and q9telocr_param.bin / q9telocr.bin (the ncnn
    engine of telcut's NcnnEngine): a one-layer parameter file and its empty weights.
  The 002 ZView engine loads tel_detection_model_2.tflite as telfinder.detector.TfDetector model 2.
"""
import os
import struct
import sys

# ---- a minimal flatbuffer writer: each object is laid out before its children ----


class Table:
    def __init__(self, fields):
        self.fields = fields  # list of (slot, fmt, value); fmt 'off' = child object


class Vec:
    def __init__(self, fmt, items, align=4):
        self.fmt, self.items, self.align = fmt, items, align  # fmt 'off' = vector of objects


class Str:
    def __init__(self, s):
        self.s = s.encode()


def pad(buf, align, extra=0):
    while (len(buf) + extra) % align:
        buf.append(0)


def write(buf, obj):
    """Appends obj (and its children) to buf; returns the position offsets point to."""
    patches = []
    if isinstance(obj, Str):
        pad(buf, 4)
        pos = len(buf)
        buf += struct.pack('<I', len(obj.s)) + obj.s + b'\0'
        return pos
    if isinstance(obj, Vec):
        size = 4 if obj.fmt == 'off' else struct.calcsize('<' + obj.fmt)
        pad(buf, max(4, obj.align), 4)
        pos = len(buf)
        buf += struct.pack('<I', len(obj.items))
        for item in obj.items:
            if obj.fmt == 'off':
                patches.append((len(buf), item))
                buf += b'\0\0\0\0'
            else:
                buf += struct.pack('<' + obj.fmt, item)
        for at, child in patches:
            struct.pack_into('<I', buf, at, write(buf, child) - at)
        return pos
    # table: vtable, then the table
    fields = sorted(obj.fields)
    nslots = (fields[-1][0] + 1) if fields else 0
    layout, off = [], 4
    for slot, fmt, value in fields:
        size = 4 if fmt == 'off' else struct.calcsize('<' + fmt)
        while off % size:
            off += 1
        layout.append((slot, fmt, value, off))
        off += size
    tsize = off
    pad(buf, 4)
    vt = len(buf)
    offsets = [0] * nslots
    for slot, fmt, value, o in layout:
        offsets[slot] = o
    buf += struct.pack('<HH', 4 + 2 * nslots, tsize) + b''.join(struct.pack('<H', o) for o in offsets)
    pad(buf, 4)
    pos = len(buf)
    buf += bytes(tsize)
    struct.pack_into('<i', buf, pos, pos - vt)
    for slot, fmt, value, o in layout:
        if fmt == 'off':
            patches.append((pos + o, value))
        else:
            struct.pack_into('<' + fmt, buf, pos + o, value)
    for at, child in patches:
        struct.pack_into('<I', buf, at, write(buf, child) - at)
    return pos


# ---- TensorFlow Lite schema pieces used here ----
AVERAGE_POOL_2D, CONV_2D, MUL, RESHAPE, SOFTMAX, SUB = 1, 3, 18, 22, 25, 41
OPT_CONV, OPT_POOL, OPT_SOFTMAX = 1, 5, 9
FLOAT32, INT32 = 0, 2
SAME, VALID = 0, 1


class Graph:
    def __init__(self):
        self.tensors, self.buffers, self.ops, self.codes = [], [b''], [], []

    def tensor(self, name, shape, data=None, ttype=FLOAT32):
        buf = 0
        if data is not None:
            self.buffers.append(data)
            buf = len(self.buffers) - 1
        self.tensors.append(Table([(0, 'off', Vec('i', shape)), (1, 'b', ttype), (2, 'I', buf),
                                   (3, 'off', Str(name))]))
        return len(self.tensors) - 1

    def const(self, name, shape, values, ttype=FLOAT32):
        fmt = 'f' if ttype == FLOAT32 else 'i'
        return self.tensor(name, shape, struct.pack('<%d%s' % (len(values), fmt), *values), ttype)

    def op(self, code, inputs, outputs, options=None):
        if code not in self.codes:
            self.codes.append(code)
        fields = [(0, 'I', self.codes.index(code)), (1, 'off', Vec('i', inputs)), (2, 'off', Vec('i', outputs))]
        if options:
            fields += [(3, 'B', options[0]), (4, 'off', Table(options[1]))]
        self.ops.append(Table(fields))

    def pool(self, x, out_shape, fh, fw, name, stride=None, padding=VALID):
        sh, sw = stride or (fh, fw)
        y = self.tensor(name, out_shape)
        self.op(AVERAGE_POOL_2D, [x], [y], (OPT_POOL, [(0, 'b', padding), (1, 'i', sw), (2, 'i', sh),
                                                       (3, 'i', fw), (4, 'i', fh)]))
        return y

    def binary(self, code, a, b, shape, name):
        y = self.tensor(name, shape)
        self.op(code, [a, b], [y])
        return y

    def conv1x1(self, x, shape, weights, bias, name):
        w = self.const(name + '/w', [len(weights), 1, 1, 1], weights)
        b = self.const(name + '/b', [len(bias)], bias)
        y = self.tensor(name, shape)
        self.op(CONV_2D, [x, w, b], [y], (OPT_CONV, [(0, 'b', VALID), (1, 'i', 1), (2, 'i', 1)]))
        return y

    def reshape(self, x, shape, name):
        s = self.const(name + '/shape', [len(shape)], shape, INT32)
        y = self.tensor(name, shape)
        self.op(RESHAPE, [x, s], [y])
        return y

    def softmax(self, x, shape, name):
        y = self.tensor(name, shape)
        self.op(SOFTMAX, [x], [y], (OPT_SOFTMAX, [(0, 'f', 1.0)]))
        return y

    def save(self, path, inputs, outputs):
        subgraph = Table([(0, 'off', Vec('off', self.tensors)), (1, 'off', Vec('i', inputs)),
                          (2, 'off', Vec('i', outputs)), (3, 'off', Vec('off', self.ops)),
                          (4, 'off', Str('main'))])
        codes = [Table([(0, 'b', c), (2, 'i', 1), (3, 'i', c)]) for c in self.codes]
        buffers = [Table([(0, 'off', Vec('B', list(d), 16))]) if d else Table([]) for d in self.buffers]
        model = Table([(0, 'I', 3), (1, 'off', Vec('off', codes)), (2, 'off', Vec('off', [subgraph])),
                       (3, 'off', Str('made by tools/make_models.py')), (4, 'off', Vec('off', buffers))])
        buf = bytearray(8)
        buf[4:8] = b'TFL3'
        struct.pack_into('<I', buf, 0, write(buf, model))
        with open(path, 'wb') as f:
            f.write(buf)


def detector(path, h, w, stride, anchors, box_len, window=None, bias=-4.0):
    """Anchor detector: zero box deltas; per anchor a softmax of (0, variance/1000 + bias) over its
    cell, or with window (rows, cols of cells) the cell variance averaged over the anchor's footprint."""
    g = Graph()
    gh, gw = h // stride, w // stride
    x = g.tensor('input', [1, h, w, 1])
    cell = [1, gh, gw, 1]
    mean = g.pool(x, cell, stride, stride, 'mean')
    sq = g.binary(MUL, x, x, [1, h, w, 1], 'square')
    mean_sq = g.pool(sq, cell, stride, stride, 'mean_square')
    var = g.binary(SUB, mean_sq, g.binary(MUL, mean, mean, cell, 'mean2'), cell, 'variance')
    if window:
        var = g.pool(var, cell, window[0], window[1], 'footprint_variance', (1, 1), SAME)
    n = gh * gw * anchors
    boxes = g.conv1x1(var, [1, gh, gw, anchors * box_len], [0.0] * (anchors * box_len),
                      [0.0] * (anchors * box_len), 'box_deltas')
    boxes = g.reshape(boxes, [1, n, box_len], 'boxes')
    logits = g.conv1x1(var, [1, gh, gw, anchors * 2], [0.0, 0.001] * anchors, [0.0, bias] * anchors, 'logits')
    logits = g.reshape(logits, [1, n, 2], 'class_logits')
    scores = g.softmax(logits, [1, n, 2], 'scores')
    g.save(path, [x], [boxes, scores])


def recognizer(path, h, w, steps, classes):
    """CTC-style recognizer: one step per w/steps-pixel column strip; bright strips favour blank (last class)."""
    g = Graph()
    x = g.tensor('input', [1, h, w, 1])
    strips = g.pool(x, [1, 1, steps, 1], h, w // steps, 'strips')
    weights = [-0.01 * (k + 1) / classes for k in range(classes - 1)] + [0.02]
    bias = [1.0] * (classes - 1) + [-2.0]
    logits = g.conv1x1(strips, [1, 1, steps, classes], weights, bias, 'logits')
    logits = g.reshape(logits, [1, steps, classes], 'step_logits')
    probs = g.softmax(logits, [1, steps, classes], 'probs')
    g.save(path, [x], [probs])


def main():
    out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..', '002_com', 'src', 'main', 'assets')
    os.makedirs(out, exist_ok=True)
    # the barcode anchors are 64x32 pixels: 8x4 cells
    detector(os.path.join(out, 'bar_detection_model_alpha_v6.tflite'), 320, 320, 8, 7, 5, (4, 8), -1.0)
    detector(os.path.join(out, 'tel_detection_model_2.tflite'), 96, 256, 16, 10, 4)
    recognizer(os.path.join(out, 'tel_recognition_model_2.tflite'), 32, 160, 20, 11)
    # ncnn-style parameter file: magic, layer and blob counts, one Input layer of 160x32x1
    for param, weights in (('phonenum.param.bin', 'phonenum.bin'), ('q9telocr_param.bin', 'q9telocr.bin')):
        with open(os.path.join(out, param), 'w') as f:
            f.write('7767517\n1 1\nInput data 0 1 data 0=160 1=32 2=1\n')
        with open(os.path.join(out, weights), 'wb') as f:
            f.write(struct.pack('<I', 0))


if __name__ == '__main__':
    main()
