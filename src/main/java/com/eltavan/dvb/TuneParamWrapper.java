package com.eltavan.dvb;

/** The terrestrial part of a tune: a copy of the front end parameters. */
class TuneParamWrapper {
    final DVBFrontEndPara para;

    TuneParamWrapper(DvbManager manager, DVBFrontEndPara para) {
        this.para = new DVBFrontEndPara(para);
    }
}
