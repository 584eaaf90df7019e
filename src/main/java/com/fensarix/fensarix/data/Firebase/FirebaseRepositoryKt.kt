package com.fensarix.fensarix.data.Firebase
