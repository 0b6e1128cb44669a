/*
 * Response body that extends BaseResultBody with a list of PlatformInfoVO entries stored under
 * basicImageTypeVOs; the field is package-private and stays null until set.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PlatformInfoVO;

import java.util.List;

public class Platform extends BaseResultBody {
    List<PlatformInfoVO> basicImageTypeVOs;

    public List<PlatformInfoVO> getBasicImageTypeVOs() {
        return basicImageTypeVOs;
    }

    public void setBasicImageTypeVOs(List<PlatformInfoVO> basicImageTypeVOs) {
        this.basicImageTypeVOs = basicImageTypeVOs;
    }
}
